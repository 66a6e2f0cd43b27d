/*
 * Shows a dialog that asks for a device password. The constructor builds a lazily created
 * DevicePassDialogViewModel scoped to this fragment, plus lazy navigation arguments parsed as
 * DeviceState from the fragment's Bundle. onCreateView inflates and binds the views. onViewCreated
 * wires the buttons and texts and observes the view model's pass result, and onStart sets the
 * dialog width and raises the keyboard. The cancel button hides the keyboard and navigates up.
 */
package com.example.cityguard.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import app.binding.FragmentEnterPasswordBinding;
import callbacks.CallbackHandler;
import app.device.DeviceState;
import app.device.EnterPasswordFragmentBase;
import app.di.UiUtilsKt;
import helpers.NavControllerHelper;

import com.example.cityguard.R;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EnterPasswordFragment extends EnterPasswordFragmentBase implements View.OnClickListener {
    public final Lazy viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Parsed from the arguments Bundle on first read; ArgumentsProvider throws if the fragment has
     * no arguments.
     */
    public final NavArgsLazy<DeviceState> args;
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only valid while the view exists.
     */
    public FragmentEnterPasswordBinding binding;
    public static final int REQUEST_CODE = 0;

    public EnterPasswordFragment() {
        super();
        // View model scoped to this fragment, created on first access
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // NONE skips locking, so this owner lazy must only be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DevicePassDialogViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerLazy);
        DefaultExtrasProvider extrasProvider = new DefaultExtrasProvider(null, ownerLazy);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this, ownerLazy);
        // Uses the same store, factory and extras providers as DeviceFragment but builds the
        // ViewModelLazy directly; nothing is created until viewModel.getValue is called.
        viewModel = new ViewModelLazy<>(viewModelClass, storeProvider, factoryProvider, extrasProvider);
        args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DeviceState.class),new ArgumentsProvider(this));}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        View view = inflater.inflate(R.layout.fragment_enter_password, container, false);
        // id tracks the view being looked up; for example, a missing edtDevicePass leaves id at
        // R.id.edtDevicePass, and the exception names that view.
        int id = R.id.btnCancelDevicePass;
        MaterialButton btnCancelDevicePass = (MaterialButton) NavControllerHelper.findChildViewById(view,R.id.btnCancelDevicePass);
        if (btnCancelDevicePass != null) {
            id = R.id.btnSubmitDevicePass;
            MaterialButton btnSubmitDevicePass = (MaterialButton) NavControllerHelper.findChildViewById(view,R.id.btnSubmitDevicePass);
            if (btnSubmitDevicePass != null){
                id = R.id.edtDevicePass;
                EditText edtDevicePass = (EditText) NavControllerHelper.findChildViewById(view,R.id.edtDevicePass);
                if (edtDevicePass != null) {
                    id = R.id.txtDescPassDialog;
                    TextView txtDescPassDialog = (TextView) NavControllerHelper.findChildViewById(view,R.id.txtDescPassDialog);
                    if (txtDescPassDialog != null) {
                        id = R.id.txtTitlePassDialog;
                        TextView txtTitlePassDialog = (TextView) NavControllerHelper.findChildViewById(view,R.id.txtTitlePassDialog);
                        if (txtTitlePassDialog != null) {
                            id = R.id.view;
                            View v = (View) NavControllerHelper.findChildViewById(view,R.id.view);
                            if (v != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws.
                                binding = new FragmentEnterPasswordBinding((ConstraintLayout) view, btnCancelDevicePass, btnSubmitDevicePass, edtDevicePass, txtDescPassDialog, txtTitlePassDialog, v);
                                // Applied before the root is returned, while the view is still
                                // being created.
                                UiUtilsKt.makeDialogTransparent(this);
                                return binding.getRoot();
                            }}}}}}
        // Reached only when one of the six lookups returned null.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        UiUtilsKt.setDialogWidthFraction(this,0.90f);
        // Posted rather than run inline, so the keyboard is raised after onStart returns; the task
        // reads binding, so the view must still exist when it runs.
        UiUtilsKt.postDelayed2Default(this,0L,new Function0<Object>(){
            @Override
            public Object invoke() {
                EditText editText = (EditText) binding.edtDevicePass;
                Intrinsics.checkNotNullExpressionValue(editText,"binding.edtDevicePass");
                UiUtilsKt.showKeyboard(editText);
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,"view");
        // onCreateView has already set binding by the time this runs, so it is non-null here.
        this.binding.btnSubmitDevicePass.setOnClickListener(this);
        this.binding.btnCancelDevicePass.setOnClickListener(this);
        ((TextView) binding.txtTitlePassDialog).setText(getString(R.string.device_password));
        binding.txtDescPassDialog.setText(getString(R.string.enter_device_password));
        View view2 = binding.btnCancelDevicePass;
        Intrinsics.checkNotNullExpressionValue(view2,"binding.btnCancelDevicePass");
        Intrinsics.checkNotNullParameter(view2,"<this>");
        // The cancel button is forced visible and the dialog is made cancelable, so the user can
        // leave either with the button or by dismissing the dialog; the observer below uses the
        // view lifecycle owner, so it stops when the view does.
        view2.setVisibility(View.VISIBLE);
        setCancelable(true);
        ((DevicePassDialogViewModel) viewModel.getValue()).passResult.observe(this.getViewLifecycleOwner(),new CallbackHandler(this));
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        // The condition reduces to id equal to R.id.btnCancelDevicePass; a null view or any other
        // id does nothing here.
        if ((id == null || id.intValue() != R.id.btnSubmitDevicePass) && id != null
                && id.intValue() == R.id.btnCancelDevicePass) {
            EditText editText = (EditText) binding.edtDevicePass;
            Intrinsics.checkNotNullExpressionValue(editText,"binding.edtDevicePass");
            // The keyboard is hidden first, while the EditText is still attached, and only then
            // does the dialog navigate up.
            UiUtilsKt.hideKeyboard(editText);
            NavControllerHelper.findNavController(this).navigateUp();
        }
    }
}
