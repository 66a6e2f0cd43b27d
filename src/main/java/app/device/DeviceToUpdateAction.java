/*
 * Navigation directions for action_device_to_updateDevice that carry one optional Device under the
 * argument key "device". The action id is the same constant in both constructors, so equals,
 * hashCode and toString depend only on the device.
 */
package app.device;

import android.os.Bundle;
import android.os.Parcelable;

import com.example.cityguard.R;
import com.example.cityguard.device.Device;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeviceToUpdateAction implements NavDirections {
    public final int actionId;
    public final Device device;

    /**
     * Leaves device null; getArguments then stores a null value under "device".
     */
    public DeviceToUpdateAction() {
        this.device = null;
        this.actionId = R.id.action_device_to_updateDevice;
    }

    public DeviceToUpdateAction(Device device) {
        this.device = device;
        this.actionId = R.id.action_device_to_updateDevice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // actionId is not compared because every instance holds the same constant.
        if (!(other instanceof DeviceToUpdateAction) || !Intrinsics.areEqual(this.device, ((DeviceToUpdateAction) other).device)) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check against the Device class decides how the device is stored. Parcelable is tried
        // first, so a class implementing both interfaces goes in as a Parcelable. If Device
        // implements neither, the bundle is returned empty.
        if (Parcelable.class.isAssignableFrom(Device.class)) {
            bundle.putParcelable("device", (Parcelable) (Object) this.device);
        } else if (Serializable.class.isAssignableFrom(Device.class)) {
            bundle.putSerializable("device", (Serializable) (Object) this.device);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        Device device = this.device;
        // A null device hashes to 0, which matches equals treating two null-device actions as
        // equal.
        if (device == null) {
            return 0;
        }
        return device.hashCode();
    }

    @Override
    public String toString() {
        // For example, an action built with no device prints
        // "ActionDeviceToUpdateDevice(device=null)".
        return new StringBuilder("ActionDeviceToUpdateDevice(device=").append(this.device).append(')').toString();
    }
}
