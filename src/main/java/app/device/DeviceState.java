/*
 * Reads the device password dialog's required navigation argument out of a Bundle and keeps it in
 * a final field.
 */
package app.device;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.example.cityguard.device.Device;

/**
 * Navigation argument of the device password dialog: the device to open once its password is
 * accepted, under the key "device".
 */
public final class DeviceState implements NavArgs {
    public final Device device;

    public DeviceState(Device device) {
        this.device = device;
    }

    /** Read by NavArgsLazy through reflection. */
    public static DeviceState fromBundle(Bundle bundle) {
        // The bundle must know the app's class loader before get can rebuild a Device object from
        // it.
        bundle.setClassLoader(DeviceState.class.getClassLoader());
        if (!bundle.containsKey("device")) {
            throw new IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds null passes the check above and gives a null device.
        return new DeviceState((Device) bundle.get("device"));
    }
}
