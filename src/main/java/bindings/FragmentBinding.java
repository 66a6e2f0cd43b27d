/*
 * Holds the login screen's seven views as given to the constructor. getRoot is narrowed to
 * ConstraintLayout, so callers get the root's concrete type without a cast while the ViewBinding
 * contract still sees a View.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of fragment_login. */
public final class FragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnFingerprint;
    public final MaterialButton btnLogin;
    public final TextInputEditText edtPassword;
    public final ImageView imageView;
    public final TextView textView;
    public final TextInputLayout tilPassword;

    /**
     * Each argument is stored as given; nothing is looked up or checked for null here.
     */
    public FragmentBinding(ConstraintLayout rootView, MaterialButton btnFingerprint, MaterialButton btnLogin,
            TextInputEditText edtPassword, ImageView imageView, TextView textView, TextInputLayout tilPassword) {
        this.rootView = rootView;
        this.btnFingerprint = btnFingerprint;
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.imageView = imageView;
        this.textView = textView;
        this.tilPassword = tilPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
