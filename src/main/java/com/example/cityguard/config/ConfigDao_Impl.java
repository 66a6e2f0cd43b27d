/*
 * Room implementation of ConfigDao over the configs table. Writes pass true to
 * CoroutinesRoom.execute and wrap their statement in an explicit begin, setTransactionSuccessful,
 * end block, so a throw rolls the write back; reads pass false. Two insertion adapters share one
 * bind and differ only in the conflict verb: insertConfig replaces, ensureSeeded ignores. Pooled
 * queries and the shared password statement are handed back in finally blocks after every use.
 */
package com.example.cityguard.config;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps Config fields to and from the configs table.
 */
public final class ConfigDao_Impl implements ConfigDao {
    /**
     * Used by every call, both to run its work and to open the transactions.
     */
    private final RoomDatabase database;
    /**
     * REPLACE: on a uniqueness conflict SQLite deletes the old row and writes the new one.
     */
    private final EntityInsertionAdapter<Config> insertAdapter;
    private final EntityInsertionAdapter<Config> seedAdapter;
    /**
     * Compiled once and reused: each savePassword call acquires it and releases it when done.
     */
    private final SharedSQLiteStatement passwordStatement;

    public ConfigDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ConfigInsertionAdapter(database, "INSERT OR REPLACE");
        // Keeps a row that is there already.
        this.seedAdapter = new ConfigInsertionAdapter(database, "INSERT OR IGNORE");
        this.passwordStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // No WHERE clause, so every row gets the password; on an empty table nothing
                // changes.
                return "UPDATE `configs` SET `password` = ?";
            }
        };
    }

    /** The bind order must match the INSERT column list: id, password, name, avatar. */
    private static final class ConfigInsertionAdapter extends EntityInsertionAdapter<Config> {
        /**
         * Prefixed to INTO: "INSERT OR IGNORE" gives "INSERT OR IGNORE INTO `configs` ...".
         */
        private final String verb;

        ConfigInsertionAdapter(RoomDatabase database, String verb) {
            super(database);
            this.verb = verb;
        }

        @Override
        protected void bind(SupportSQLiteStatement statement, Config entity) {
            // A null id is bound as NULL; passing it to bindLong would unbox it and throw
            // NullPointerException.
            if (entity.getId() == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, entity.getId());
            }
            bindText(statement, 2, entity.getPassword());
            bindText(statement, 3, entity.getName());
            bindText(statement, 4, entity.getAvatar());
        }

        @Override
        protected String createQuery() {
            return verb + " INTO `configs` (`id`,`password`,`name`,`avatar`) VALUES (?,?,?,?)";
        }
    }

    /**
     * bindString is only ever given a non-null value; a null becomes SQL NULL.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object insertConfig(final Config config, Continuation<? super Long> continuation) {
        // true runs the Callable in Room's transaction context; the suspending result is the Long
        // the Callable returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // setTransactionSuccessful is reached only if the insert returns, so a throw
                // leaves endTransaction to roll the write back.
                ConfigDao_Impl.this.database.beginTransaction();
                try {
                    // The written row's id, returned as insertConfig's result.
                    long id = ConfigDao_Impl.this.insertAdapter.insertAndReturnId(config);
                    ConfigDao_Impl.this.database.setTransactionSuccessful();
                    return id;
                } finally {
                    ConfigDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object ensureSeeded(Continuation<? super Unit> continuation) {
        // The same first row DatabaseCreateCallback writes, in case its write has not run yet.
        final Config config = new Config(1L, "", "user");
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ConfigDao_Impl.this.database.beginTransaction();
                try {
                    // OR IGNORE: if this row conflicts with one already there, the old row,
                    // password included, is kept and no error is raised; plain insert is used
                    // since no id is needed.
                    ConfigDao_Impl.this.seedAdapter.insert(config);
                    ConfigDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConfigDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object savePassword(final String password, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in the finally, so it goes back to
                // the shared statement even when the update throws.
                SupportSQLiteStatement statement = ConfigDao_Impl.this.passwordStatement.acquire();
                bindText(statement, 1, password);
                ConfigDao_Impl.this.database.beginTransaction();
                try {
                    // The changed-row count is discarded; with no row nothing is saved, so a row
                    // must exist, as ensureSeeded provides, before this call has any effect.
                    statement.executeUpdateDelete();
                    ConfigDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConfigDao_Impl.this.database.endTransaction();
                    ConfigDao_Impl.this.passwordStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getConfig(Continuation<? super Config> continuation) {
        // No arguments, so the pooled query is acquired with a count of 0; queryConfig releases
        // it.
        return queryConfig(RoomSQLiteQuery.acquire("SELECT * FROM configs LIMIT 1", 0), continuation);
    }

    @Override
    public Object getConfigByPassword(String password, Continuation<? super Config> continuation) {
        // One argument slot; bind index 1 is the single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM configs WHERE password = ? LIMIT 1", 1);
        // In SQL, password = NULL is never true, so a null argument finds no row and the result is
        // null.
        if (password == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, password);
        }
        return queryConfig(query, continuation);
    }

    /** Reads the first row of the query as a Config, or null when there is none. */
    private Object queryConfig(final RoomSQLiteQuery acquire, Continuation<? super Config> continuation) {
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false: a read, run without a transaction.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<Config>() {
            @Override
            public Config call() {
                // false: the cursor is used as returned, not copied.
                Cursor query = DBUtil.query(ConfigDao_Impl.this.database, acquire, false, null);
                try {
                    // Columns are found by name, and a missing one throws IllegalArgumentException
                    // before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(query, "password");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int avatarIndex = CursorUtil.getColumnIndexOrThrow(query, "avatar");
                    // An empty result gives null, which the Kotlin return type Config? allows.
                    if (!query.moveToFirst()) {
                        return null;
                    }
                    // Each column is checked for NULL first: getLong would read a NULL id as 0,
                    // and NULL strings stay null.
                    return new Config(query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex)),
                            query.isNull(passwordIndex) ? null : query.getString(passwordIndex),
                            query.isNull(nameIndex) ? null : query.getString(nameIndex),
                            query.isNull(avatarIndex) ? null : query.getString(avatarIndex));
                } finally {
                    // In finally so a throw from the column lookup still closes the cursor and
                    // returns the query to Room's pool; the query must not be used after release.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getPassword(Continuation<? super String> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT password FROM configs LIMIT 1", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<String>() {
            @Override
            public String call() {
                Cursor query = DBUtil.query(ConfigDao_Impl.this.database, acquire, false, null);
                try {
                    // No row gives null.
                    return query.moveToFirst() && !query.isNull(0) ? query.getString(0) : null;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
