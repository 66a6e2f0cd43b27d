/*
 * Holds the four views of the confirm dialog as given; getRoot hands the ConstraintLayout back
 * typed as a plain View.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** Views of fragment_confirm. */
public final class ConfirmDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSubmit;
    public final TextView txtTitle;

    /**
     * Stores the views as given and checks none of them.
     */
    public ConfirmDialogBinding(ConstraintLayout root, MaterialButton btnCancel, MaterialButton btnSubmit,
            TextView txtTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
