/*
 * Reads the add or edit screen's optional device argument from a Bundle into a final field.
 */
package app.device;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.example.cityguard.device.Device;

/**
 * Navigation argument of the add or edit device screen: the device to edit under the key
 * "device", or null to add a new one.
 */
public final class UpdateDeviceFragmentArgs implements NavArgs {
    public final Device device;

    public UpdateDeviceFragmentArgs(Device device) {
        this.device = device;
    }

    /** Read by navArgs() through reflection. A missing key means a new device. */
    public static UpdateDeviceFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set first so get can rebuild the Device stored in the bundle.
        bundle.setClassLoader(UpdateDeviceFragmentArgs.class.getClassLoader());
        // A key that is present but holds null also gives a null device.
        return new UpdateDeviceFragmentArgs(bundle.containsKey("device") ? (Device) bundle.get("device") : null);
    }
}
