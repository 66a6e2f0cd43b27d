/*
 * Holds the change-number screen's thirteen views as given. getRoot returns root as a plain View,
 * while coordinator is a second CoordinatorLayout stored separately; the constructor does not
 * relate the two. spinnerMemory is an AppCompatSpinner, and edtPhoneNumber a plain EditText.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Views of fragment_change_number. */
public final class FragmentChangeNumberBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is a separate field from coordinator.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appbar;
    public final MaterialButton btnCancel;
    public final MaterialButton btnSend;
    public final CoordinatorLayout coordinator;
    public final EditText edtPhoneNumber;
    public final MaterialCardView materialCardView2;
    public final NestedScrollView scrollview;
    public final AppCompatSpinner spinnerMemory;
    public final TextView textView3;
    public final TextView textView5;
    public final TextView textView7;
    public final Toolbar toolbar;

    /**
     * Arguments are stored in the given order, unchecked; the three TextViews and the two buttons
     * share types, so swapping any of them still compiles.
     */
    public FragmentChangeNumberBinding(CoordinatorLayout root, AppBarLayout appbar, MaterialButton btnCancel,
            MaterialButton btnSend, CoordinatorLayout coordinator, EditText edtPhoneNumber,
            MaterialCardView materialCardView2, NestedScrollView scrollview, AppCompatSpinner spinnerMemory,
            TextView textView3, TextView textView5, TextView textView7, Toolbar toolbar) {
        this.root = root;
        this.appbar = appbar;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.coordinator = coordinator;
        this.edtPhoneNumber = edtPhoneNumber;
        this.materialCardView2 = materialCardView2;
        this.scrollview = scrollview;
        this.spinnerMemory = spinnerMemory;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
