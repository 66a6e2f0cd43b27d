/*
 * Contract through which the generated component injects a DeviceFragment.
 */
package app.device;

import com.example.cityguard.device.DeviceFragment;

public interface DeviceFragmentInjector {
    void inject(DeviceFragment deviceFragment);
}
