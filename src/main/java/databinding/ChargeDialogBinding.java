/*
 * Holds the charge dialog's six views as given; getRoot returns the ConstraintLayout typed as
 * View, so callers that need its layout type read root directly.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of fragment_charge. */
public final class ChargeDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSubmit;
    public final TextInputEditText edtCode;
    public final TextInputLayout tilCode;
    public final TextView txtTitle;

    /**
     * btnCancel and btnSubmit share a type, so swapping those arguments still compiles.
     */
    public ChargeDialogBinding(ConstraintLayout root, MaterialButton btnCancel, MaterialButton btnSubmit,
            TextInputEditText edtCode, TextInputLayout tilCode, TextView txtTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.edtCode = edtCode;
        this.tilCode = tilCode;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
