/*
 * Immutable triple whose three fields are public and unchecked, so data or message may be null.
 */
package com.example.cityguard.db;

/**
 * Result of a long-running task: its state, the data on success, a message on error.
 */
public final class Resource<T> {
    public final LoadState status;
    public final T data;
    public final String message;

    public Resource(LoadState status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }
}
