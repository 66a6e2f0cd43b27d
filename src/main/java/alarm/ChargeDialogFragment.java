/*
 * Shows a dialog for entering a code and sends a non-empty trimmed code to the view model of the
 * MoreFragment reached through host. The view binding is built by hand in onCreateView, wired to
 * the click handler in onViewCreated, used in onStart to focus the input, and cleared in
 * onDestroyView. It is therefore usable only between those calls. Submit with text sends the code
 * and closes the dialog, submit with blank text does nothing, and cancel just closes.
 */
package alarm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.cityguard.R;
import com.example.cityguard.more.MoreFragment;
import com.example.cityguard.more.MoreViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import callbacks.CallbackHandler;
import databinding.ChargeDialogBinding;
import helpers.NavControllerHelper;
import kotlin.jvm.internal.Intrinsics;
import app.di.UiUtilsKt;

public final class ChargeDialogFragment extends InjectedChargeDialogBase implements View.OnClickListener {
    
    /**
     * Emptied in onDestroyView; nothing in this class adds entries to it.
     */
    public Map<Integer, View> viewCache;
    /**
     * Null before onCreateView and after onDestroyView. Every use goes through
     * Intrinsics.checkNotNull, which throws NullPointerException outside that window.
     */
    public ChargeDialogBinding binding;
    /**
     * Set from outside, and its owner must be a MoreFragment because onClick casts it. When host
     * is null, a submitted code is dropped but the dialog still closes.
     */
    public CallbackHandler host;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Each step tolerates null, so with no dialog or window the animation style is simply not
        // applied.
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.windowAnimations = R.style.MyDialogAnimation;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view  = layoutInflater.inflate(R.layout.fragment_charge, viewGroup, false);
        // id always names the view being looked up, so when a lookup returns null the exception
        // below reports that view. For example, a missing edtCode leaves id at R.id.edtCode.
        int id = R.id.btnCancel;
        MaterialButton mCancel = (MaterialButton) NavControllerHelper.findChildViewById(view, R.id.btnCancel);
        if (mCancel != null) {
            id = R.id.btnSubmit;
            MaterialButton mSubmit = (MaterialButton) NavControllerHelper.findChildViewById(view, R.id.btnSubmit);
            if (mSubmit != null) {
                id = R.id.edtCode;
                TextInputEditText tie = (TextInputEditText) NavControllerHelper.findChildViewById(view, R.id.edtCode);
                if (tie != null) {
                    id = R.id.tilCode;
                    TextInputLayout til = (TextInputLayout) NavControllerHelper.findChildViewById(view, id);
                    if (til != null) {
                        id = R.id.txtTitle;
                        TextView txtTitle = (TextView) NavControllerHelper.findChildViewById(view, id);
                        if (txtTitle != null) {
                            binding = new ChargeDialogBinding((ConstraintLayout)view, mCancel, mSubmit, tie, til, txtTitle);
                            UiUtilsKt.makeDialogTransparent(this);
                            ChargeDialogBinding binding2 = binding;
                            Intrinsics.checkNotNull(binding2);
                            ConstraintLayout root = (ConstraintLayout)binding2.root;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing. getResourceName turns the numeric id
        // into its resource name for the message.
        String resName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this fragment's reference to the destroyed views; any later access through
        // binding throws.
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        UiUtilsKt.setDialogWidthFraction(this, 0.8F);
        // The view already exists when onStart runs, so the binding set in onCreateView is present
        // here.
        ChargeDialogBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        TextInputEditText tie = (TextInputEditText)binding2.edtCode;
        Intrinsics.checkNotNullExpressionValue(tie, "binding.edtCode");
        UiUtilsKt.showKeyboard(tie);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        
        ChargeDialogBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        MaterialButton mcancel = (MaterialButton)binding2.btnCancel;
        mcancel.setOnClickListener((View.OnClickListener)this);
        
        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        MaterialButton msubmit = (MaterialButton)binding2.btnSubmit;
        msubmit.setOnClickListener((View.OnClickListener)this);
    }

    @Override
    public void onClick(View view) {
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }
        
        // The trimmed text must be non-empty. For example, input of three spaces trims to an empty
        // string, so nothing is sent and the dialog stays open.
        if (id != null && id == R.id.btnSubmit) {
            ChargeDialogBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            TextInputEditText tie = (TextInputEditText)binding2.edtCode;
            Intrinsics.checkNotNullExpressionValue(tie, "binding.edtCode");
            String code = UiUtilsKt.getTrimmedText(tie);
            if (code.length() > 0) {
                CallbackHandler callback = this.host;
                if (callback != null) {
                    // Unchecked cast: a host whose owner is not a MoreFragment throws
                    // ClassCastException here.
                    MoreFragment moreFragment = (MoreFragment) callback.owner;

                    ((MoreViewModel)moreFragment.viewModel.getValue()).sendCode(code);
                }
                
                // Dismisses even when host is null, after the code has been handed over.
                dismiss();
            }
        } else if (id != null && id == R.id.btnCancel) {
            dismiss();
        }
    }

    /**
     * viewCache is created here, and onDestroyView relies on it being non-null.
     */
    public ChargeDialogFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }
}
