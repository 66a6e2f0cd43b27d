/*
 * Keeps the views of an inflated settings screen: two password fields, submit and cancel buttons,
 * two labels and the app bar parts. Every field is set once from the constructor argument of the
 * same name, and getRoot returns the outer coordinator layout.
 */
package databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/** Views of fragment_settings. */
public final class FragmentSettingsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbar;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSubmit;
    public final CoordinatorLayout coordinator;
    /**
     * edtAppPass and edtAppPass2 share a type, so only the argument order decides which field gets
     * which view.
     */
    public final EditText edtAppPass;
    public final EditText edtAppPass2;
    public final TextView textView37;
    public final TextView textView5;
    public final Toolbar toolbar;

    public FragmentSettingsBinding(CoordinatorLayout rootView, AppBarLayout appbar, MaterialButton btnCancel,
            MaterialButton btnSubmit, CoordinatorLayout coordinator, EditText edtAppPass, EditText edtAppPass2,
            TextView textView37, TextView textView5, Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.coordinator = coordinator;
        this.edtAppPass = edtAppPass;
        this.edtAppPass2 = edtAppPass2;
        this.textView37 = textView37;
        this.textView5 = textView5;
        this.toolbar = toolbar;
    }

    /**
     * The return type is narrowed to CoordinatorLayout, so callers get the layout type without a
     * cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
