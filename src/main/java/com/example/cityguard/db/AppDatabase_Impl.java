/*
 * Concrete Room database over the configs, devices and status tables. createOpenHelper builds a
 * RoomOpenHelper delegate for schema version 3 that creates, drops and validates those tables and
 * forwards lifecycle events to registered callbacks. The invalidation tracker watches the same
 * three tables. Each DAO accessor builds its implementation once and caches it in a volatile field
 * under double-checked locking, so concurrent callers share one instance. clearAllTables empties
 * all three tables in one transaction and must not be called on the main thread.
 */
package com.example.cityguard.db;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.cityguard.config.ConfigDao;
import com.example.cityguard.config.ConfigDao_Impl;

import app.device.DeviceDao;
import app.device.DeviceDaoImpl;
import app.device.DeviceStatusRepository;
import app.device.StatusDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile ConfigDao _configDao;

  public volatile DeviceDao _deviceDao;

  public volatile DeviceStatusRepository _statusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 3 is the schema version. The first string after the delegate must equal the identity_hash
    // that createAllTables writes into room_master_table, because RoomOpenHelper compares the
    // stored value with it on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements must match the columns onValidateSchema checks; any difference makes
        // validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configs` (`id` INTEGER, `password` TEXT NOT NULL, `name` TEXT, `avatar` TEXT, PRIMARY KEY(`id`))");
        // Only devices declares AUTOINCREMENT, so inserting a row with a null id gets a fresh id
        // that is never reused. configs and status use a plain INTEGER primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`name` TEXT NOT NULL, `sim_number` TEXT NOT NULL, `type` INTEGER NOT NULL, `sim_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `status` (`id` INTEGER, `type` INTEGER NOT NULL, `light` INTEGER NOT NULL, `report` INTEGER NOT NULL, `power` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at one row holding the
        // current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7e16e650f42d9cfe36b45488e32627e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `configs`");
        _db.execSQL("DROP TABLE IF EXISTS `devices`");
        _db.execSQL("DROP TABLE IF EXISTS `status`");
        // mCallbacks is null when no callbacks were registered, hence the check. Each callback
        // hears of the destructive migration after the tables are gone.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database and starts invalidation tracking before the user callbacks run, so a
        // callback that queries in onOpen already sees both.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // In each Column, the third argument is the NOT NULL flag and the fourth is the position
        // in the primary key, with 0 meaning not part of it. Here id is nullable and is key column
        // 1, which matches `id` INTEGER with PRIMARY KEY(`id`).
        final HashMap<String, TableInfo.Column> _columnsConfigs = new HashMap<String, TableInfo.Column>(4);
        _columnsConfigs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsConfigs.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsConfigs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsConfigs.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigs = new TableInfo("configs", _columnsConfigs, _foreignKeysConfigs, _indicesConfigs);
        final TableInfo _existingConfigs = TableInfo.read(_db, "configs");
        // Compares the expected layout with what TableInfo.read finds in the file. On the first
        // mismatch it returns a failure carrying both descriptions, and tables after it are not
        // checked.
        if (!_infoConfigs.equals(_existingConfigs)) {
          return new RoomOpenHelper.ValidationResult(false, "configs(com.example.cityguard.config.Config).\n"
                  + " Expected:\n" + _infoConfigs + "\n"
                  + " Found:\n" + _existingConfigs);
        }
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(5);
        _columnsDevices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDevices.put("sim_number", new TableInfo.Column("sim_number", "TEXT", true, 0, null, 1));
        _columnsDevices.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsDevices.put("sim_id", new TableInfo.Column("sim_id", "INTEGER", true, 0, null, 1));
        // Nullable with key position 1, which matches `id` INTEGER PRIMARY KEY AUTOINCREMENT in
        // the devices statement.
        _columnsDevices.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(_db, "devices");
        if (!_infoDevices.equals(_existingDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "devices(com.example.cityguard.device.Device).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsStatus.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsStatus.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsStatus.put("light", new TableInfo.Column("light", "INTEGER", true, 0, null, 1));
        _columnsStatus.put("report", new TableInfo.Column("report", "INTEGER", true, 0, null, 1));
        _columnsStatus.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatus = new TableInfo("status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
        final TableInfo _existingStatus = TableInfo.read(_db, "status");
        if (!_infoStatus.equals(_existingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "status(com.example.cityguard.device.Status).\n"
                  + " Expected:\n" + _infoStatus + "\n"
                  + " Found:\n" + _existingStatus);
        }
        // Reached only when configs, devices and status all match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d7e16e650f42d9cfe36b45488e32627e", "a2ecc3729721fd30d65e22cabd53a2f2");
    final Context _context = config.context;
    final String _name = config.name;
    // Throws before any helper is built when the configuration has no context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory carried in the configuration decides which SupportSQLiteOpenHelper
    // implementation backs the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker(
      ) {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty and only the three table names are
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "configs","devices","status");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction. If one fails, setTransactionSuccessful is skipped
      // and endTransaction rolls the others back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `configs`");
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `status`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint and VACUUM happen even when a delete failed. VACUUM
      // runs only outside an enclosing transaction, since SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is mapped to an empty list, since none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeviceStatusRepository.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ConfigDao configDao() {
    // Lock-free fast path; volatile makes sure a thread reading a non-null value sees a fully
    // built instance.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        // Checks again under the lock, so two threads that both saw null at the fast path still
        // create only one ConfigDao_Impl.
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern, so all callers share one DeviceDaoImpl.
        if(_deviceDao == null) {
          _deviceDao = new DeviceDaoImpl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public DeviceStatusRepository deviceStatusRepository() {
    if (_statusDao != null) {
      return _statusDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern, so all callers share one StatusDao_Impl.
        if(_statusDao == null) {
          _statusDao = new StatusDao_Impl(this);
        }
        return _statusDao;
      }
    }
  }
}
