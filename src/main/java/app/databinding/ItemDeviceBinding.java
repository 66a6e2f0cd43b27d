/*
 * Holds typed references to one device row's views: its icon, its name text, and its edit and
 * delete buttons inside a card. An adapter can keep one instance per row and set the name and
 * click handlers without repeated id lookups.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Views of item_device, one row of the device list. */
public final class ItemDeviceBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView btnDeleteItemDevice;
    public final ImageView btnEditItemDevice;
    public final ImageView imgIconItemDevice;
    public final MaterialCardView rootItemDevice;
    public final TextView txtNameItemDevice;

    public ItemDeviceBinding(MaterialCardView rootView, ImageView btnDeleteItemDevice, ImageView btnEditItemDevice,
            ImageView imgIconItemDevice, MaterialCardView rootItemDevice, TextView txtNameItemDevice) {
        this.rootView = rootView;
        this.btnDeleteItemDevice = btnDeleteItemDevice;
        this.btnEditItemDevice = btnEditItemDevice;
        this.imgIconItemDevice = imgIconItemDevice;
        this.rootItemDevice = rootItemDevice;
        this.txtNameItemDevice = txtNameItemDevice;
    }

    /**
     * Narrows getRoot to MaterialCardView.
     */
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
