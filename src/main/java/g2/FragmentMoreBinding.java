/*
 * Keeps the views of an inflated screen of report, ring and charge buttons with their help icons,
 * plus timer settings and change-number buttons. The constructor stores each of its 19 arguments
 * in the field of the same name, and getRoot returns the outer layout.
 */
package g2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/** Views of fragment_more. */
public final class FragmentMoreBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appbar;
    public final MaterialButton btnChangeNumber;
    public final MaterialButton btnCharge;
    public final MaterialButton btnChargeStatus;
    public final ImageView btnHelpCharge;
    public final ImageView btnHelpChargeStatus;
    public final ImageView btnHelpReportOff;
    public final ImageView btnHelpReportOn;
    public final ImageView btnHelpRingOff;
    public final ImageView btnHelpRingOn;
    /**
     * In both the report pair and the ring pair, off comes before on, here and in the constructor.
     */
    public final MaterialButton btnReportOff;
    public final MaterialButton btnReportOn;
    public final MaterialButton btnRingOff;
    public final MaterialButton btnRingOn;
    public final MaterialButton btnTimerSettings;
    /**
     * A second CoordinatorLayout besides root; getRoot never returns this one.
     */
    public final CoordinatorLayout coordinator;
    public final NestedScrollView scrollview;
    public final Toolbar toolbar;

    /**
     * The eight MaterialButtons share one type, as do the six help ImageViews, so only the
     * argument order keeps them apart; a swap compiles and binds the wrong view.
     */
    public FragmentMoreBinding(CoordinatorLayout root, AppBarLayout appbar, MaterialButton btnChangeNumber,
            MaterialButton btnCharge, MaterialButton btnChargeStatus, ImageView btnHelpCharge,
            ImageView btnHelpChargeStatus, ImageView btnHelpReportOff, ImageView btnHelpReportOn,
            ImageView btnHelpRingOff, ImageView btnHelpRingOn, MaterialButton btnReportOff,
            MaterialButton btnReportOn, MaterialButton btnRingOff, MaterialButton btnRingOn,
            MaterialButton btnTimerSettings, CoordinatorLayout coordinator, NestedScrollView scrollview,
            Toolbar toolbar) {
        this.root = root;
        this.appbar = appbar;
        this.btnChangeNumber = btnChangeNumber;
        this.btnCharge = btnCharge;
        this.btnChargeStatus = btnChargeStatus;
        this.btnHelpCharge = btnHelpCharge;
        this.btnHelpChargeStatus = btnHelpChargeStatus;
        this.btnHelpReportOff = btnHelpReportOff;
        this.btnHelpReportOn = btnHelpReportOn;
        this.btnHelpRingOff = btnHelpRingOff;
        this.btnHelpRingOn = btnHelpRingOn;
        this.btnReportOff = btnReportOff;
        this.btnReportOn = btnReportOn;
        this.btnRingOff = btnRingOff;
        this.btnRingOn = btnRingOn;
        this.btnTimerSettings = btnTimerSettings;
        this.coordinator = coordinator;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
    }

    /**
     * Declared as View; read root directly for the CoordinatorLayout type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
