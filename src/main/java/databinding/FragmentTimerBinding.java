/*
 * Keeps the views of an inflated timer screen: the on/off switch, the start and end time rows with
 * their text views, and the app bar parts. The constructor stores each argument in the field of
 * the same name, and getRoot returns the outer layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/** Views of fragment_timer. */
public final class FragmentTimerBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appbar;
    /**
     * In both the container pair and the text view pair the end view comes before the start view,
     * here and in the constructor; passing start first still compiles but swaps them.
     */
    public final LinearLayout containerEndTime;
    public final LinearLayout containerStartTime;
    public final SwitchCompat switchActive;
    public final TextView textView10;
    public final TextView textView9;
    public final Toolbar toolbar;
    public final TextView txtEndTime;
    public final TextView txtStartTime;

    public FragmentTimerBinding(CoordinatorLayout root, AppBarLayout appbar, LinearLayout containerEndTime,
            LinearLayout containerStartTime, SwitchCompat switchActive, TextView textView10, TextView textView9,
            Toolbar toolbar, TextView txtEndTime, TextView txtStartTime) {
        this.root = root;
        this.appbar = appbar;
        this.containerEndTime = containerEndTime;
        this.containerStartTime = containerStartTime;
        this.switchActive = switchActive;
        this.textView10 = textView10;
        this.textView9 = textView9;
        this.toolbar = toolbar;
        this.txtEndTime = txtEndTime;
        this.txtStartTime = txtStartTime;
    }

    /**
     * Returns View; read root directly for the CoordinatorLayout type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
