/*
 * Serializable value for one device; every field but id is fixed at construction. equals and
 * hashCode cover all five fields, id included, so setId changes both: an unsaved copy with id null
 * does not equal the same device once its id is set.
 */
package com.example.cityguard.device;

import java.io.Serializable;
import java.util.Objects;

/**
 * One alarm device, a row of the devices table. id is null until the device is first saved.
 */
public final class Device implements Serializable {
    private final String name;
    private final String simNumber;
    private final int type;
    private final int simId;
    /**
     * Not final: set through setId once the row exists.
     */
    private Long id;

    public Device(String name, String simNumber, int type, int simId) {
        this.name = name;
        this.simNumber = simNumber;
        this.type = type;
        this.simId = simId;
    }

    public String getName() {
        return name;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public int getType() {
        return type;
    }

    public int getSimId() {
        return simId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        Device other = (Device) o;
        return type == other.type && simId == other.simId && Objects.equals(name, other.name)
                && Objects.equals(simNumber, other.simNumber) && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, simNumber, type, simId, id);
    }

    @Override
    public String toString() {
        return "Device(name=" + name + ", simNumber=" + simNumber + ", type=" + type + ", simId=" + simId + ", id=" + id + ')';
    }
}
