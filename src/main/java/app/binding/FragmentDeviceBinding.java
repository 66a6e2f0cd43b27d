/*
 * Holds typed references to the device list screen's views, so code reaches the toolbar, the list
 * and the add button without looking them up by id. The constructor only stores what it is given.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of fragment_device, the device list. */
public final class FragmentDeviceBinding implements ViewBinding {
    /**
     * Returned by getRoot and kept as CoordinatorLayout, so callers need no cast.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbar;
    public final FloatingActionButton btnAddDevice;
    public final CoordinatorLayout coordinator;
    public final RecyclerView rvDevices;
    public final Toolbar toolbar;

    public FragmentDeviceBinding(CoordinatorLayout rootView, AppBarLayout appbar, FloatingActionButton btnAddDevice,
            CoordinatorLayout coordinator, RecyclerView rvDevices, Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnAddDevice = btnAddDevice;
        this.coordinator = coordinator;
        this.rvDevices = rvDevices;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
