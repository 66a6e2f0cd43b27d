/*
 * Immutable SIM description with no equals of its own, so two PhoneSim objects compare by
 * identity.
 */
package com.example.cityguard.device;

/**
 * An active SIM of the phone: its position (from 1), a display name and its subscription id.
 */
public final class PhoneSim {
    private final int index;
    private final String name;
    private final int subscriptionId;

    /**
     * index, name and subscriptionId are stored as given, with no range check.
     */
    public PhoneSim(int index, String name, int subscriptionId) {
        this.index = index;
        this.name = name;
        this.subscriptionId = subscriptionId;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    /** The spinner shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
