/*
 * Immutable holder of one configs row; every field may be null, and avatar is optional at
 * construction.
 */
package com.example.cityguard.config;

/**
 * The app's login settings, a row of the configs table.
 */
public final class Config {
    /**
     * Boxed, so it may be null; the insertion adapter then binds NULL.
     */
    private final Long id;
    private final String password;
    private final String name;
    private final String avatar;

    /**
     * Leaves avatar null.
     */
    public Config(Long id, String password, String name) {
        this(id, password, name, null);
    }

    public Config(Long id, String password, String name, String avatar) {
        this.id = id;
        this.password = password;
        this.name = name;
        this.avatar = avatar;
    }

    public Long getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
