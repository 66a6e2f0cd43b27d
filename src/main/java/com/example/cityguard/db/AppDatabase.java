package com.example.cityguard.db;

import config.ConfigDao;

import app.device.DeviceDao;
import app.device.DeviceStatusRepository;

import e1.p_2;

/**
 * Declares one accessor per DAO; the generated subclass builds each lazily.
 */
public abstract class AppDatabase extends p_2 {
    public abstract ConfigDao configDao();
    public abstract DeviceDao deviceDao();
    public abstract DeviceStatusRepository statusDao();
}
