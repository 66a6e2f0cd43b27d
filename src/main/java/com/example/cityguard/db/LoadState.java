package com.example.cityguard.db;

/**
 *  State long time task
 * */
public enum LoadState {
    /**
     * Progress of a long-running task: still running, done, or failed.
     */
    LOADING, SUCCESS, ERROR;
}
