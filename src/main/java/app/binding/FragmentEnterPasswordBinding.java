/*
 * Holds typed references to the device password dialog's views: the title and description text,
 * the password field, and the submit and cancel buttons. Every field is final and set once by the
 * constructor, so a binding never changes which views it points to.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of fragment_enter_password, the device password dialog. */
public final class FragmentEnterPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnCancelDevicePass;
    public final MaterialButton btnSubmitDevicePass;
    public final EditText edtDevicePass;
    public final TextView txtDescPassDialog;
    public final TextView txtTitlePassDialog;
    public final View view;

    public FragmentEnterPasswordBinding(ConstraintLayout rootView, MaterialButton btnCancelDevicePass,
            MaterialButton btnSubmitDevicePass, EditText edtDevicePass, TextView txtDescPassDialog,
            TextView txtTitlePassDialog, View view) {
        this.rootView = rootView;
        this.btnCancelDevicePass = btnCancelDevicePass;
        this.btnSubmitDevicePass = btnSubmitDevicePass;
        this.edtDevicePass = edtDevicePass;
        this.txtDescPassDialog = txtDescPassDialog;
        this.txtTitlePassDialog = txtTitlePassDialog;
        this.view = view;
    }

    /**
     * Narrows getRoot to ConstraintLayout, so callers can use the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
