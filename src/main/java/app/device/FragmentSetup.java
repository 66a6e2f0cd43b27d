/*
 * Injector contract through which a component fills an UpdateDeviceFragment's dependencies once.
 */
package app.device;

import com.example.cityguard.device.UpdateDeviceFragment;

/**
 * Called once per fragment instance, from UpdateDeviceFragmentBase.inject.
 */
public interface FragmentSetup {
    void injectUpdateDeviceFragment(UpdateDeviceFragment fragment);
}
