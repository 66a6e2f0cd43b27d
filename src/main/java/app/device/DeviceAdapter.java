/*
 * Shows a list of Device items as card rows and reports taps back through a DeviceActionListener.
 * DeviceDiffCallback with kind 0 diffs submitted lists. onCreateViewHolder inflates the card and
 * looks up each child by id, failing if one is absent. onBindViewHolder picks an icon from the
 * device type, sets the name, and registers the holder as click listener on the card and on both
 * buttons. The holder's onClick maps the clicked view's id to onOpen, onDelete or onEdit for the
 * device at its current position.
 */
package app.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ItemDeviceBinding;

import com.example.cityguard.R;
import com.example.cityguard.device.Device;
import com.google.android.material.card.MaterialCardView;

public final class DeviceAdapter extends ListAdapter<Device, RecyclerView.ViewHolder> {
    /**
     * One listener is shared by every holder, so each tap in any row ends up in the same
     * callbacks.
     */
    public final DeviceActionListener listener;

    /**
     * A single holder instance handles clicks from three views, the card, the edit icon and the
     * delete icon, and tells them apart by view id in onClick.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemDeviceBinding binding;

        public DeviceViewHolder(ItemDeviceBinding binding) {
            super((MaterialCardView) binding.rootView);
            this.binding = binding;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // A null view yields a null id, which matches none of the branches, so the click is
            // ignored.
            Integer id = view == null ? null : view.getId();
            if (id != null && id == R.id.rootItemDevice) {
                // getAdapterPosition() is read when the click happens, not when the row was bound,
                // so the device looked up matches the list as it stands after any later updates.
                DeviceAdapter.this.listener.onOpen(DeviceAdapter.deviceAt(DeviceAdapter.this, getAdapterPosition()));
            } else if (id != null && id == R.id.btnDeleteItemDevice) {
                DeviceAdapter.this.listener.onDelete(DeviceAdapter.deviceAt(DeviceAdapter.this, getAdapterPosition()));
            } else if (id != null && id == R.id.btnEditItemDevice) {
                DeviceAdapter.this.listener.onEdit(DeviceAdapter.deviceAt(DeviceAdapter.this, getAdapterPosition()));
            }
        }
    }

    public DeviceAdapter(DeviceActionListener listener) {
        // Kind 0 makes the callback compare Device objects: identity by id, contents by equals.
        super(new DeviceDiffCallback(0));
        this.listener = listener;
    }

    /**
     * Static helper that indexes into the adapter's current list, the list last applied by
     * submitList; an index outside that list makes List.get throw.
     */
    public static final Device deviceAt(DeviceAdapter deviceAdapter, int i) {
        return (Device) deviceAdapter.getCurrentList().get(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself when it lays
        // the row out.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        // i always holds the id being looked up. If that lookup returns null, the exception below
        // names it. For example, a layout without the edit icon leaves i at btnEditItemDevice.
        int i = R.id.btnDeleteItemDevice;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnDeleteItemDevice);
        if (imageView != null) {
            i = R.id.btnEditItemDevice;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnEditItemDevice);
            if (imageView2 != null) {
                i = R.id.imgIconItemDevice;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgIconItemDevice);
                if (imageView3 != null) {
                    // The inflated root is the card itself, so the cast only holds if item_device
                    // has a MaterialCardView as its root.
                    MaterialCardView materialCardView = (MaterialCardView) inflate;
                    i = R.id.txtNameItemDevice;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtNameItemDevice);
                    if (textView != null) {
                        // The card is passed twice, once as the binding root and once as the
                        // rootItemDevice field, so onClick can recognise taps on it through
                        // R.id.rootItemDevice.
                        ItemDeviceBinding binding = new ItemDeviceBinding(materialCardView, imageView, imageView2, imageView3, materialCardView, textView);
                        return new DeviceViewHolder(binding);
                    }
                }
            }
        }
        // This point is reached only when one of the lookups above returned null; getResourceName
        // turns the id in i into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on every bind. A recycled holder therefore keeps routing clicks
        // to itself, and onClick reads the position afresh each time.
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        Device device = (Device) getItem(position);
        int type = device.getType();
        // Type 1 and any value not listed below keep the home icon; 2, 3 and 4 pick shop, office
        // and tree. For example, type 7 shows the home icon.
        int i = R.drawable.ic_home_outline;
        if (type != 1) {
            if (type == 2) {
                i = R.drawable.ic_shop_outline;
            } else if (type == 3) {
                i = R.drawable.ic_office_outline;
            } else if (type == 4) {
                i = R.drawable.ic_tree_outline;
            }
        }
        ((ImageView) deviceViewHolder.binding.imgIconItemDevice).setImageResource(i);
        ((TextView) deviceViewHolder.binding.txtNameItemDevice).setText(device.getName());
        ((ImageView) deviceViewHolder.binding.btnEditItemDevice).setOnClickListener(deviceViewHolder);
        ((MaterialCardView) deviceViewHolder.binding.rootItemDevice).setOnClickListener(deviceViewHolder);
        ((ImageView) deviceViewHolder.binding.btnDeleteItemDevice).setOnClickListener(deviceViewHolder);
    }
}
