/*
 * DiffUtil callback used for two item types. The constructor's kind selects Device comparisons (0)
 * or Message comparisons (any other value). Each method casts both items to the selected type, so
 * a list of the other type throws ClassCastException.
 */
package app.device;

import androidx.recyclerview.widget.DiffUtil;

import com.example.cityguard.device.Device;
import com.example.cityguard.messages.Message;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDiffCallback extends DiffUtil.ItemCallback {
    // 0 compares devices, any other value compares messages
    public final int kind;

    public DeviceDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                // Contents are compared with Intrinsics.areEqual, which is null-safe and otherwise
                // delegates to Device.equals.
                return Intrinsics.areEqual((Device) oldItem, (Device) newItem);
            default:
                return Intrinsics.areEqual((Message) oldItem, (Message) newItem);
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0: {
                Device oldDevice = (Device) oldItem;
                Device newDevice = (Device) newItem;
                // Devices count as the same item when their ids are equal. Two devices whose ids
                // are both null also match, since areEqual(null, null) is true.
                return Intrinsics.areEqual(oldDevice.getId(), newDevice.getId());
            }
            default: {
                Message oldMessage = (Message) oldItem;
                Message newMessage = (Message) newItem;
                // Messages are matched only by getDate() compared with ==, with no look at any
                // other field.
                return oldMessage.getDate() == newMessage.getDate();
            }
        }
    }
}
