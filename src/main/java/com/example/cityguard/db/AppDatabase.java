/*
 * Declares the Room database and the three DAO accessors that its concrete subclass supplies.
 */
package com.example.cityguard.db;

import com.example.cityguard.config.ConfigDao;

import app.device.DeviceDao;
import app.device.DeviceStatusRepository;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ConfigDao configDao();
    public abstract DeviceDao deviceDao();
    public abstract DeviceStatusRepository deviceStatusRepository();
}
