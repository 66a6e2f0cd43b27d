package com.example.cityguard.db;

import android.content.Context;

import androidx.room.InvalidationTracker;

import config.ConfigDao;
import config.ConfigDao_Impl;

import app.device.DeviceDao;
import app.device.DeviceDaoImpl;
import app.device.DeviceStatusRepository;
import app.device.StatusDao_Impl;

import e1.g_2;
import e1.q_2;

import g1.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room implementation: creates the three tables, checks an opened database against the expected
 * schema, and hands out one instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  public volatile ConfigDao _configDao;

  public volatile DeviceDao _deviceDao;

  public volatile DeviceStatusRepository _statusDao;

  @Override
  public i1.b_2 d(g_2 config) {
    final q_2 _openCallback = new q_2(config, new q_2.a_2(3) {
      @Override
      public void a(i1.a_2 _db) {
        // These statements must match the column definitions checked in g; any difference makes
        // validation fail.
        _db.l("CREATE TABLE IF NOT EXISTS `configs` (`id` INTEGER, `password` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))");
        // id is AUTOINCREMENT, so a device inserted with a null id gets a fresh id that is never
        // reused after deletes.
        _db.l("CREATE TABLE IF NOT EXISTS `devices` (`name` TEXT NOT NULL, `sim_number` TEXT NOT NULL, `type` INTEGER NOT NULL, `sim_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.l("CREATE TABLE IF NOT EXISTS `status` (`id` INTEGER, `type` INTEGER NOT NULL, `light` INTEGER NOT NULL, `report` INTEGER NOT NULL, `power` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the callback below; keep both in step when
        // the schema changes.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7e16e650f42d9cfe36b45488e32627e')");
      }

      @Override
      public void b(i1.a_2 _db) {
        // Drops every table, so all configs, devices and status rows are lost.
        _db.l("DROP TABLE IF EXISTS `configs`");
        _db.l("DROP TABLE IF EXISTS `devices`");
        _db.l("DROP TABLE IF EXISTS `status`");
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(i1.a_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i1.a_2 _db) {
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.k(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(i1.a_2 _db) {
      }

      @Override
      public void f(i1.a_2 _db) {
        g1.c_2.a(_db);
      }

      @Override
      public q_2.b_2 g(
          i1.a_2 _db) {
        // Builds the expected shape of each table and compares it with the live one; the first
        // mismatch returns a failed result naming the table with both the expected and the found
        // definitions.
        final HashMap<String, d_2.a_2> _columnsConfigs = new HashMap<String, d_2.a_2>(4);
        _columnsConfigs.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsConfigs.put("password", new d_2.a_2("password", "TEXT", true, 0, null, 1));
        _columnsConfigs.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsConfigs.put("avatar", new d_2.a_2("avatar", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysConfigs = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesConfigs = new HashSet<d_2.d_3>(0);
        final d_2 _infoConfigs = new d_2("configs", _columnsConfigs, _foreignKeysConfigs, _indicesConfigs);
        final d_2 _existingConfigs = d_2.a(_db, "configs");
        if (!_infoConfigs.equals(_existingConfigs)) {
          return new q_2.b_2(false, "configs(com.example.cityguard.config.Config).\n"
                  + " Expected:\n" + _infoConfigs + "\n"
                  + " Found:\n" + _existingConfigs);
        }
        final HashMap<String, d_2.a_2> _columnsDevices = new HashMap<String, d_2.a_2>(5);
        _columnsDevices.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsDevices.put("sim_number", new d_2.a_2("sim_number", "TEXT", true, 0, null, 1));
        _columnsDevices.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsDevices.put("sim_id", new d_2.a_2("sim_id", "INTEGER", true, 0, null, 1));
        _columnsDevices.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
        final HashSet<d_2.b_2> _foreignKeysDevices = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesDevices = new HashSet<d_2.d_3>(0);
        final d_2 _infoDevices = new d_2("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final d_2 _existingDevices = d_2.a(_db, "devices");
        if (!_infoDevices.equals(_existingDevices)) {
          return new q_2.b_2(false, "devices(com.example.cityguard.device.Device).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        final HashMap<String, d_2.a_2> _columnsStatus = new HashMap<String, d_2.a_2>(5);
        _columnsStatus.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsStatus.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsStatus.put("light", new d_2.a_2("light", "INTEGER", true, 0, null, 1));
        _columnsStatus.put("report", new d_2.a_2("report", "INTEGER", true, 0, null, 1));
        _columnsStatus.put("power", new d_2.a_2("power", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysStatus = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesStatus = new HashSet<d_2.d_3>(0);
        final d_2 _infoStatus = new d_2("status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
        final d_2 _existingStatus = d_2.a(_db, "status");
        if (!_infoStatus.equals(_existingStatus)) {
          return new q_2.b_2(false, "status(com.example.cityguard.device.Status).\n"
                  + " Expected:\n" + _infoStatus + "\n"
                  + " Found:\n" + _existingStatus);
        }
        // Reached only when all three tables match.
        return new q_2.b_2(true, null);
      }
    }, "d7e16e650f42d9cfe36b45488e32627e", "a2ecc3729721fd30d65e22cabd53a2f2");
    final Context _context = config.b;
    final String _name = config.c;
    // Fails before building the helper if no context was supplied.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i1.b_2.b_3 _sqliteConfig = new i1.b_2.b_3(_context, _name, _openCallback, false);
    final i1.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker c(
      ) {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are observed for changes; a new table must be added here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "configs","devices","status");
  }

  @Override
  public List<f1.b_2> e(
      Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs) {
    // No automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends f1.a_2>> f() {
    final HashSet<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // None of the DAOs needs a type converter.
    _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeviceStatusRepository.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ConfigDao configDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the recheck
    // inside keeps one DAO per database.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    // Same lazy single-instance pattern as configDao.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDaoImpl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public DeviceStatusRepository statusDao() {
    // Same lazy single-instance pattern as configDao.
    if (_statusDao != null) {
      return _statusDao;
    } else {
      synchronized(this) {
        if(_statusDao == null) {
          _statusDao = new StatusDao_Impl(this);
        }
        return _statusDao;
      }
    }
  }
}
