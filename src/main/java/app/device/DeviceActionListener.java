/*
 * Callbacks that report open, edit and delete taps on one Device.
 */
package app.device;

import com.example.cityguard.device.Device;

public interface DeviceActionListener {
    void onDelete(Device device);

    void onEdit(Device device);

    void onOpen(Device device);
}
