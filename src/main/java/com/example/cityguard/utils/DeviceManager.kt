/*
 * A property with no storage of its own: reads and writes go straight to G.currentDevice.
 */
package com.example.cityguard.utils

import com.example.cityguard.device.Device

/** The opened device, kept by G. */
object DeviceManager {
    var currentDevice: Device?
        get() = G.currentDevice
        set(value) { G.currentDevice = value }
}
