/*
 * Holds direct references to the views of one inflated home screen, so callers reach them without
 * looking each one up again. The constructor is the only place any field is set: each of its 27
 * arguments goes, in order, into the public final field of the same name. getRoot hands back the
 * outermost layout. Nothing is checked, so a null argument is simply kept as null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/** Views of fragment_home. The status views txtLightStatus, txtPowerStatus, txtReportStatus and txtStatus are held as lightStatus, powerStatus, reportStatus and typeButton. */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The view getRoot returns; coordinator is a separate CoordinatorLayout field, so the two need
     * not be the same view.
     */
    public final CoordinatorLayout root;
    public final AppBarLayout appbar;
    public final ConstraintLayout bottom;
    public final MaterialButton btnActive;
    public final MaterialButton btnHeard;
    public final ImageView btnHelpActive;
    public final ImageView btnHelpDoor;
    public final ImageView btnHelpInactive;
    public final ImageView btnHelpLightOff;
    public final ImageView btnHelpLightOn;
    public final ImageView btnHelpListen;
    public final ImageView btnHelpSemiActive;
    /**
     * Unlike the other btnHelp fields, which are ImageViews, this one is a TextView.
     */
    public final TextView btnHelpStatus;
    public final MaterialButton btnInactive;
    public final MaterialButton btnLightOff;
    public final MaterialButton btnLightOn;
    public final MaterialButton btnOpenDoor;
    public final MaterialButton btnSemiActive;
    public final CoordinatorLayout coordinator;
    public final LinearLayout divider;
    public final NestedScrollView scrollview;
    public final Toolbar toolbar;
    public final ConstraintLayout top;
    /**
     * The four status fields share the MaterialButton type with the action buttons above, so only
     * their constructor position keeps them apart.
     */
    public final MaterialButton lightStatus;
    public final MaterialButton powerStatus;
    public final MaterialButton reportStatus;
    public final MaterialButton typeButton;

    /**
     * Eleven parameters are MaterialButtons and seven are ImageViews, so swapping two of the same
     * type still compiles but binds each field to the other view; keep the argument order matching
     * the field list.
     */
    public FragmentHomeBinding(CoordinatorLayout root, AppBarLayout appbar, ConstraintLayout bottom,
            MaterialButton btnActive, MaterialButton btnHeard, ImageView btnHelpActive, ImageView btnHelpDoor,
            ImageView btnHelpInactive, ImageView btnHelpLightOff, ImageView btnHelpLightOn,
            ImageView btnHelpListen, ImageView btnHelpSemiActive, TextView btnHelpStatus,
            MaterialButton btnInactive, MaterialButton btnLightOff, MaterialButton btnLightOn,
            MaterialButton btnOpenDoor, MaterialButton btnSemiActive, CoordinatorLayout coordinator,
            LinearLayout divider, NestedScrollView scrollview, Toolbar toolbar, ConstraintLayout top,
            MaterialButton lightStatus, MaterialButton powerStatus, MaterialButton reportStatus,
            MaterialButton typeButton) {
        this.root = root;
        this.appbar = appbar;
        this.bottom = bottom;
        this.btnActive = btnActive;
        this.btnHeard = btnHeard;
        this.btnHelpActive = btnHelpActive;
        this.btnHelpDoor = btnHelpDoor;
        this.btnHelpInactive = btnHelpInactive;
        this.btnHelpLightOff = btnHelpLightOff;
        this.btnHelpLightOn = btnHelpLightOn;
        this.btnHelpListen = btnHelpListen;
        this.btnHelpSemiActive = btnHelpSemiActive;
        this.btnHelpStatus = btnHelpStatus;
        this.btnInactive = btnInactive;
        this.btnLightOff = btnLightOff;
        this.btnLightOn = btnLightOn;
        this.btnOpenDoor = btnOpenDoor;
        this.btnSemiActive = btnSemiActive;
        this.coordinator = coordinator;
        this.divider = divider;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
        this.top = top;
        this.lightStatus = lightStatus;
        this.powerStatus = powerStatus;
        this.reportStatus = reportStatus;
        this.typeButton = typeButton;
    }

    /**
     * Declared to return View, so callers that need the CoordinatorLayout type read the root field
     * instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
