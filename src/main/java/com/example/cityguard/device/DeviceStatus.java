/*
 * Lists three device states, each given a display title.
 */
package com.example.cityguard.device;

public enum DeviceStatus {
    INACTIVE ("غیر فعال"),
    ACTIVE ("فعال"),
    SEMI_ACTIVE("نیمه فعال");

    DeviceStatus(String title) {}

}
