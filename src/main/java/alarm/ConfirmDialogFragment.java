/*
 * Shows a confirmation dialog whose title and two button labels come from the fragment arguments,
 * and runs a caller-supplied Action when the positive button is pressed. The binding is built by
 * hand in onCreateView, filled and wired in onViewCreated, and cleared in onDestroyView, so it is
 * usable only between those calls.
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
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;

import binding.ConfirmDialogBinding;
import helpers.NavControllerHelper;
import kotlin.jvm.internal.Intrinsics;
import app.di.UiUtilsKt;

public final class ConfirmDialogFragment extends InjectedConfirmDialogBase implements View.OnClickListener {

    /**
     * Set through setCallback before the user presses submit; while it is null, submit only
     * dismisses.
     */
    public Action callback;
    public Map<Integer, View> viewCache;
    /**
     * Null outside the window from onCreateView to onDestroyView. Each access is guarded by
     * Intrinsics.checkNotNull, which throws NullPointerException if binding is used outside that
     * window.
     */
    public ConfirmDialogBinding binding;

    public final void setCallback(Action cb) {
        this.callback = cb;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // With no dialog or window, the animation style is skipped instead of failing.
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.windowAnimations = R.style.MyDialogAnimation;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view  = layoutInflater.inflate(R.layout.fragment_confirm, viewGroup, false);
        // id tracks the view being looked up so the exception below names the missing one. If
        // txtTitle is absent, for example, id is R.id.txtTitle.
        int id = R.id.btnCancel;
        MaterialButton mCancel = (MaterialButton)NavControllerHelper.findChildViewById(view, R.id.btnCancel);
        if (mCancel != null) {
            id = R.id.btnSubmit;
            MaterialButton mSubmit = (MaterialButton)NavControllerHelper.findChildViewById(view, R.id.btnSubmit);
            if (mSubmit != null) {
                id = R.id.txtTitle;
                TextView txtTitle = (TextView)NavControllerHelper.findChildViewById(view, R.id.txtTitle);
                if (txtTitle != null) {
                    binding = new ConfirmDialogBinding((ConstraintLayout)view, mCancel, mSubmit, txtTitle);
                    UiUtilsKt.makeDialogTransparent(this);

                    ConfirmDialogBinding binding2 = binding;
                    Intrinsics.checkNotNull(binding2);
                    ConstraintLayout root = (ConstraintLayout)binding2.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Only reached when a required view was not found in the inflated layout.
        String resName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        
        // Each key is read on its own. When no arguments were set, or a key such as TITLE is
        // absent, the value stays null and null is passed to setText.
        Bundle args = getArguments();
        String title = null;
        if (args != null) {
             title = args.getString("TITLE");
        }
        
        args = getArguments();
        String posText = null;
        if (args != null) {
             posText = args.getString("POSITIVE_TEXT");
        }
        
        args = getArguments();
        String negText = null;
        if (args != null) {
             negText = args.getString("NEGATIVE_TEXT");
        }

        ConfirmDialogBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((MaterialButton) binding2.btnSubmit).setText(posText);
        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((MaterialButton) binding2.btnCancel).setText(negText);
        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((TextView) binding2.txtTitle).setText(title);
        
        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((MaterialButton) binding2.btnCancel).setOnClickListener(this);
        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((MaterialButton) binding2.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null view, or any view other than the two buttons, leaves id unmatched and the click
        // does nothing.
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }
        
        // The callback runs before dismiss() closes the dialog.
        if (id != null && id == R.id.btnSubmit) {
            Action cb = callback;
            if (cb != null) {
                cb.onConfirm();
            }
            dismiss();
        } else if (id != null && id == R.id.btnCancel) {
            dismiss();
        }
    }

    public ConfirmDialogFragment() {
        super();
        // viewCache must exist before onDestroyView, which clears it.
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes 0.8F to UiUtilsKt.setDialogWidthFraction each time the fragment starts, not only
        // on first show.
        UiUtilsKt.setDialogWidthFraction(this, 0.8F);
    }
}
