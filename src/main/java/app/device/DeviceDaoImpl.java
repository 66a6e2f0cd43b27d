/*
 * Data access for the devices table. Two adapters, built once in the constructor, hold the SQL and
 * the parameter binding for insert-or-replace and for delete-by-id. delete and insert are
 * suspending calls: CoroutinesRoom runs each one as a Callable that opens a transaction, executes,
 * marks it successful and ends it. delete binds the shared statement inline, while insert goes
 * through the adapter's own bind. getAll returns LiveData whose Callable reruns the SELECT and
 * maps each cursor row to a Device whenever the invalidation tracker reports a change to devices.
 */
package app.device;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.sqlite.SupportStatement;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.cityguard.device.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The same database is handed to StatusDao_Impl and kept here for the device queries.
 */
public final class DeviceDaoImpl extends StatusDao_Impl implements DeviceDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<Device> deleteAdapter;
    /**
     * Each adapter compiles its statement from createQuery and shares it between calls through
     * acquire and release.
     */
    public final EntityInsertionAdapter<Device> insertAdapter;

    public DeviceDaoImpl(RoomDatabase database) {
        super(database);
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Device>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Device entity) {
                // Bind positions follow the column list in createQuery: name 1, sim_number 2, type
                // 3, sim_id 4, id 5. A null string is bound as SQL NULL rather than passed to
                // bindString.
                String name = entity.getName();
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String simNumber = entity.getSimNumber();
                if (simNumber == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, simNumber);
                }
                statement.bindLong(3, entity.getType());
                statement.bindLong(4, entity.getSimId());
                Long id = entity.getId();
                if (id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, id.longValue());
                }
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means that when a row with the same id already exists, SQLite deletes
                // it and inserts the new values instead of failing on the conflict.
                return "INSERT OR REPLACE INTO `devices` (`name`,`sim_number`,`type`,`sim_id`,`id`) VALUES (?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Device>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `devices` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Device entity) {
                // A null id binds NULL, and in SQL "id = NULL" is never true, so such a delete
                // matches no rows.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
    }

    @Override // app.device.DeviceDao
    public Object delete(final Device device, Continuation<? super Integer> continuation) {
        // Passing true asks CoroutinesRoom to run the Callable in a transaction context off the
        // calling thread. The Integer result resumes the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                RoomDatabase database = DeviceDaoImpl.this.database;
                // Throws if this runs on the main thread, so the write never blocks the UI.
                database.assertNotMainThread();
                // The transaction is opened before the statement is acquired. endTransaction in
                // finally commits only if setTransactionSuccessful was reached; otherwise the
                // delete is rolled back.
                database.beginTransaction();
                try {
                    SharedSQLiteStatement adapter = DeviceDaoImpl.this.deleteAdapter;
                    SupportSQLiteStatement statement = adapter.acquire();
                    int rows;
                    try {
                        // Binds the same way as deleteAdapter.bind, written out here against the
                        // acquired statement.
                        if (device.getId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, device.getId());
                        }
                        // The affected row count becomes the result: 0 when no row has this id,
                        // and 1 when a row matched on the id.
                        rows = statement.executeUpdateDelete();
                    } catch (Throwable e) {
                        // Releasing before the rethrow hands the statement back on the failure
                        // path too, so each path releases it exactly once.
                        adapter.release(statement);
                        throw e;
                    }
                    // Hands the shared statement back for reuse.
                    adapter.release(statement);
                    // setTransactionSuccessful() runs only after the delete succeeds. Any throw
                    // skips it and goes straight to endTransaction() in finally.
                    int total = rows + 0;
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return total;
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.device.DeviceDao
    public Object insert(final Device device, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                RoomDatabase database = DeviceDaoImpl.this.database;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // insertAndReturnId binds the device through insertAdapter.bind and returns
                    // the row id that SQLite reports for the inserted row.
                    long id = DeviceDaoImpl.this.insertAdapter.insertAndReturnId(device);
                    // As in delete, only an insert that returns is marked successful.
                    DeviceDaoImpl.this.database.setTransactionSuccessful();
                    return id;
                } finally {
                    DeviceDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.device.DeviceDao
    public LiveData<List<Device>> getAll() {
        // The query has no bind arguments. Rows come newest id first: ids 1, 3 and 2 are returned
        // as 3, 2, 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM devices ORDER BY id DESC", 0);
        // Only changes to the tables listed here trigger a rerun, and false means the Callable is
        // not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"devices"}, false, new Callable<List<Device>>() {
            @Override // java.util.concurrent.Callable
            public List<Device> call() {
                Cursor query = DBUtil.query(DeviceDaoImpl.this.database, acquire, false, null);
                ArrayList<Device> arrayList;
                try {
                    // Column indexes are resolved once, before the loop, and the lookup throws if
                    // a column is missing from the result.
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int simNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "sim_number");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int simIdIndex = CursorUtil.getColumnIndexOrThrow(query, "sim_id");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // The list is presized to the cursor's row count, so adding the rows does not
                    // grow it.
                    arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // The constructor takes name, sim_number, type and sim_id. Text columns
                        // that are NULL become null, while type and sim_id are read as ints.
                        Device device = new Device(query.isNull(nameIndex) ? null : query.getString(nameIndex), query.isNull(simNumberIndex) ? null : query.getString(simNumberIndex), query.getInt(typeIndex), query.getInt(simIdIndex));
                        // id is not a constructor argument and is set afterwards; a NULL id stays
                        // null.
                        device.setId(query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex)));
                        arrayList.add(device);
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if mapping a row
                    // throws.
                    query.close();
                }
                return arrayList;
            }

            @Override
            public void finalize() {
                // The same RoomSQLiteQuery is reused by every rerun of the Callable, so it is
                // released only when the Callable itself is finalized.
                acquire.release();
            }
        });
    }
}
