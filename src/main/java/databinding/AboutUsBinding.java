/*
 * Holds the about screen's twelve views as given to the constructor. Two fields are
 * CoordinatorLayouts: getRoot returns rootView, while coordinator is stored separately, so code
 * that wants the top of the hierarchy uses rootView or getRoot. getRoot is typed
 * CoordinatorLayout, so no cast is needed.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/** Views of fragment_about_us. */
public final class AboutUsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbar;
    public final CoordinatorLayout coordinator;
    public final ImageView imgLogo;
    public final NestedScrollView nestedScrollview;
    public final TextView textView6;
    public final Toolbar toolbar;
    public final TextView txtAddress1;
    public final TextView txtAddress2;
    public final TextView txtAddress3;
    public final TextView txtContent;
    public final TextView txtTitle;

    /**
     * Arguments are stored in the given order with no lookups or null checks; several share a
     * type, so swapping them still compiles.
     */
    public AboutUsBinding(CoordinatorLayout rootView, AppBarLayout appbar, CoordinatorLayout coordinator,
            ImageView imgLogo, NestedScrollView nestedScrollview, TextView textView6, Toolbar toolbar,
            TextView txtAddress1, TextView txtAddress2, TextView txtAddress3, TextView txtContent, TextView txtTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.imgLogo = imgLogo;
        this.nestedScrollview = nestedScrollview;
        this.textView6 = textView6;
        this.toolbar = toolbar;
        this.txtAddress1 = txtAddress1;
        this.txtAddress2 = txtAddress2;
        this.txtAddress3 = txtAddress3;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
