/*
 * Room-backed implementation of the device status commands. Each setter writes one column of the
 * status row whose id is the device id, pause deletes that row, saveStatus inserts or replaces a
 * whole row, and getDeviceStatus watches one row as LiveData. The constructor prepares one
 * reusable statement per column plus the delete. Every command goes through execute, which binds a
 * value and the id and then runs the statement inside a write transaction. Enum and boolean fields
 * are stored as integers, so reads map them back by ordinal and by a nonzero test.
 */
package app.device;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.cityguard.device.DeviceStatus;
import com.example.cityguard.device.Status;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps Status fields to and from the status table. A status row has the id of its device; each
 * command updates one column of that row.
 */
public class StatusDao_Impl implements DeviceStatusRepository {
    private final RoomDatabase database;
    /**
     * Writes all five columns. Because of INSERT OR REPLACE, saving a Status whose id already has
     * a row overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<Status> insertAdapter;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and is handed out through acquire and
     * release, so the update methods reuse it across calls.
     */
    private final SharedSQLiteStatement typeStatement;
    private final SharedSQLiteStatement lightStatement;
    private final SharedSQLiteStatement reportStatement;
    private final SharedSQLiteStatement powerStatement;
    private final SharedSQLiteStatement deleteStatement;

    public StatusDao_Impl(RoomDatabase database) {
        this.database = database;
        // The bind order must match the INSERT column list: id, type, light, report, power.
        this.insertAdapter = new EntityInsertionAdapter<Status>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Status entity) {
                bindId(statement, 1, entity.getId());
                // The enum is stored by ordinal, and getDeviceStatus indexes DeviceStatus.values()
                // with it. Reordering the constants would therefore change what existing rows mean
                // when they are read back.
                statement.bindLong(2, entity.getType().ordinal());
                // Booleans become 1 for true and 0 for false, matching the != 0 test
                // getDeviceStatus uses on read.
                statement.bindLong(3, entity.getLight() ? 1 : 0);
                statement.bindLong(4, entity.getReport() ? 1 : 0);
                statement.bindLong(5, entity.getPower() ? 1 : 0);
            }

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `status` (`id`,`type`,`light`,`report`,`power`) VALUES (?,?,?,?,?)";
            }
        };
        this.typeStatement = statement(database, "UPDATE `status` SET `type` = ? WHERE `id` = ?");
        this.lightStatement = statement(database, "UPDATE `status` SET `light` = ? WHERE `id` = ?");
        this.reportStatement = statement(database, "UPDATE `status` SET `report` = ? WHERE `id` = ?");
        this.powerStatement = statement(database, "UPDATE `status` SET `power` = ? WHERE `id` = ?");
        this.deleteStatement = statement(database, "DELETE FROM `status` WHERE `id` = ?");
    }

    /**
     * Wraps fixed SQL in an anonymous SharedSQLiteStatement; sql is final so the inner class can
     * capture it.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Binds a nullable id. A NULL id in WHERE `id` = ? matches no row, so a command given a null
     * device id changes nothing.
     */
    private static void bindId(SupportSQLiteStatement statement, int index, Long id) {
        if (id == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, id);
        }
    }

    /** Runs one shared statement in a transaction: value (if any) first, the device id last. */
    private Object execute(final SharedSQLiteStatement shared, final Long value, final Long deviceId, Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable on its transaction dispatcher. The
        // continuation lets the caller suspend until the callable finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = shared.acquire();
                // For setRelayOn(7L), value is 1, so index 1 gets 1 and the id 7 goes to index 2,
                // giving SET light = 1 WHERE id = 7.
                int index = 1;
                if (value != null) {
                    statement.bindLong(index++, value);
                }
                bindId(statement, index, deviceId);
                StatusDao_Impl.this.database.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the update back.
                    statement.executeUpdateDelete();
                    StatusDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction and releasing the statement both run even on failure,
                    // so the shared statement is free for the next call.
                    StatusDao_Impl.this.database.endTransaction();
                    shared.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object setActive(Long deviceId, Continuation<? super Unit> continuation) {
        // Each of the three type setters writes a DeviceStatus ordinal into the type column; they
        // differ only in the constant.
        return execute(typeStatement, (long) DeviceStatus.ACTIVE.ordinal(), deviceId, continuation);
    }

    @Override
    public Object setInactive(Long deviceId, Continuation<? super Unit> continuation) {
        return execute(typeStatement, (long) DeviceStatus.INACTIVE.ordinal(), deviceId, continuation);
    }

    @Override
    public Object setSemiActive(Long deviceId, Continuation<? super Unit> continuation) {
        return execute(typeStatement, (long) DeviceStatus.SEMI_ACTIVE.ordinal(), deviceId, continuation);
    }

    @Override
    public Object setRelayOn(Long deviceId, Continuation<? super Unit> continuation) {
        return execute(lightStatement, 1L, deviceId, continuation);
    }

    @Override
    public Object setRelayOff(Long deviceId, Continuation<? super Unit> continuation) {
        return execute(lightStatement, 0L, deviceId, continuation);
    }

    @Override
    public Object setReportOn(Long deviceId, Continuation<? super Unit> continuation) {
        return execute(reportStatement, 1L, deviceId, continuation);
    }

    @Override
    public Object setReportOff(Long deviceId, Continuation<? super Unit> continuation) {
        return execute(reportStatement, 0L, deviceId, continuation);
    }

    @Override
    public Object setPowerCut(Long deviceId, Continuation<? super Unit> continuation) {
        // setPowerCut writes 0 and setPowerConnected writes 1 to the power column.
        return execute(powerStatement, 0L, deviceId, continuation);
    }

    @Override
    public Object setPowerConnected(Long deviceId, Continuation<? super Unit> continuation) {
        return execute(powerStatement, 1L, deviceId, continuation);
    }

    @Override
    public Object pause(Long deviceId, Continuation<? super Unit> continuation) {
        // A null value leaves only the id to bind, at index 1, the DELETE's single parameter.
        return execute(deleteStatement, null, deviceId, continuation);
    }

    @Override
    public Object saveStatus(final Status status, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                StatusDao_Impl.this.database.beginTransaction();
                try {
                    // The returned id is the SQLite rowid of the inserted or replacing row, and
                    // the suspend call yields it to its caller.
                    long id = StatusDao_Impl.this.insertAdapter.insertAndReturnId(status);
                    StatusDao_Impl.this.database.setTransactionSuccessful();
                    return id;
                } finally {
                    StatusDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Status> getDeviceStatus(Long deviceId) {
        // The query is acquired once per LiveData and reused each time the callable below re-runs.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM status WHERE id = ?", 1);
        if (deviceId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, deviceId);
        }
        // While the LiveData is observed, it re-runs the callable whenever the status table
        // changes. The false flag means the read runs outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"status"}, false, new Callable<Status>() {
            @Override
            public Status call() {
                Cursor query = DBUtil.query(StatusDao_Impl.this.database, acquire, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int lightIndex = CursorUtil.getColumnIndexOrThrow(query, "light");
                    int reportIndex = CursorUtil.getColumnIndexOrThrow(query, "report");
                    int powerIndex = CursorUtil.getColumnIndexOrThrow(query, "power");
                    // No row for the device gives null.
                    if (!query.moveToFirst()) {
                        return null;
                    }
                    // The type integer indexes values() directly, so a stored number outside the
                    // ordinal range throws here.
                    return new Status(query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex)),
                            DeviceStatus.values()[query.getInt(typeIndex)], query.getInt(lightIndex) != 0,
                            query.getInt(reportIndex) != 0, query.getInt(powerIndex) != 0);
                } finally {
                    query.close();
                }
            }

            // The query goes back to Room's pool only when this callable is garbage-collected,
            // since the LiveData may re-run it at any time until then.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }
}
