/*
 * Immutable value; the one-argument constructor fills in a new device's defaults through the
 * five-argument one.
 */
package com.example.cityguard.device;

/**
 * Last known state of one device, a row of the status table keyed by the device id.
 */
public final class Status {
    private final Long id;
    private final DeviceStatus type;
    private final boolean light;
    private final boolean report;
    private final boolean power;

    /** A new device's row: inactive, relay and reports off, power connected. */
    public Status(Long id) {
        this(id, DeviceStatus.INACTIVE, false, false, true);
    }

    /**
     * Argument order is type, light, report, power; the three booleans are easy to swap at a call
     * site without a compile error.
     */
    public Status(Long id, DeviceStatus type, boolean light, boolean report, boolean power) {
        this.id = id;
        this.type = type;
        this.light = light;
        this.report = report;
        this.power = power;
    }

    public Long getId() {
        return id;
    }

    public DeviceStatus getType() {
        return type;
    }

    public boolean getLight() {
        return light;
    }

    public boolean getReport() {
        return report;
    }

    public boolean getPower() {
        return power;
    }
}
