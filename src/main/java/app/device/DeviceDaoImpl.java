package app.device;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.sqlite.SupportStatement;

import com.example.cityguard.device.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Device fields to and from the devices table.
 */
public final class DeviceDaoImpl implements DeviceDao {
    public final e1.p_2 database;
    public final e1.i_2<Device> deleteAdapter;
    public final e1.j_2<Device> insertAdapter;

    public DeviceDaoImpl(e1.p_2 database) {
        this.database = database;
        // The bind order must match the INSERT column list: name, sim_number, type, sim_id, id.
        this.insertAdapter = new e1.j_2<Device>(database) {
            @Override
            public void e(SupportStatement statement, Device entity) {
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
                // A null id is bound as SQL NULL. With OR REPLACE, an existing row with the same
                // id is overwritten.
                if (id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, id.longValue());
                }
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `devices` (`name`,`sim_number`,`type`,`sim_id`,`id`) VALUES (?,?,?,?,?)";
            }
        };
        // Rows are matched for deletion by id only.
        this.deleteAdapter = new e1.i_2<Device>(database) {
            @Override
            public String c() {
                return "DELETE FROM `devices` WHERE `id` = ?";
            }
        };
    }

    @Override // app.device.DeviceDao
    public Object delete(final Device device, o4.d_2<? super Integer> continuation) {
        return e1.f_2.b(this.database, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                e1.p_2 database = DeviceDaoImpl.this.database;
                database.a();
                database.i();
                try {
                    e1.t_2 adapter = DeviceDaoImpl.this.deleteAdapter;
                    SupportStatement statement = adapter.a();
                    int rows;
                    try {
                        // A null id binds NULL, and "= NULL" is never true in SQL, so no row is
                        // deleted and the count is zero.
                        if (device.getId() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, device.getId());
                        }
                        rows = statement.executeUpdateDelete();
                    } catch (Throwable e) {
                        adapter.d(statement);
                        throw e;
                    }
                    // Hands the shared statement back for reuse.
                    if (statement == adapter.c) {
                        adapter.a.set(false);
                    }
                    // n() is reached only after the delete succeeds. Any throw skips it and goes
                    // straight to j() in finally.
                    int total = rows + 0;
                    DeviceDaoImpl.this.database.n();
                    return total;
                } finally {
                    DeviceDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override // app.device.DeviceDao
    public Object insert(final Device device, o4.d_2<? super Long> continuation) {
        return e1.f_2.b(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                e1.p_2 database = DeviceDaoImpl.this.database;
                database.a();
                database.i();
                try {
                    long id = DeviceDaoImpl.this.insertAdapter.g(device);
                    // As in delete, n() runs only after the insert returns, while j() always runs.
                    DeviceDaoImpl.this.database.n();
                    return id;
                } finally {
                    DeviceDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override // app.device.DeviceDao
    public LiveData<List<Device>> getAll() {
        // The query has no bind arguments, hence zero. The newest ids come first.
        final e1.r_2 acquire = e1.r_2.e("SELECT * FROM devices ORDER BY id DESC", 0);
        return this.database.e.b(new String[]{"devices"}, false, new Callable<List<Device>>() {
            @Override // java.util.concurrent.Callable
            public List<Device> call() {
                Cursor query = g1.c_2.b(DeviceDaoImpl.this.database, acquire, false, null);
                ArrayList<Device> arrayList;
                try {
                    // Column indices are resolved by name once, before the rows are read.
                    int nameIndex = g1.b_2.a(query, "name");
                    int simNumberIndex = g1.b_2.a(query, "sim_number");
                    int typeIndex = g1.b_2.a(query, "type");
                    int simIdIndex = g1.b_2.a(query, "sim_id");
                    int idIndex = g1.b_2.a(query, "id");
                    // Sized to the row count. An empty result gives an empty list, never null.
                    arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Nullable text columns map SQL NULL to null. type and sim_id are read as
                        // ints.
                        Device device = new Device(query.isNull(nameIndex) ? null : query.getString(nameIndex), query.isNull(simNumberIndex) ? null : query.getString(simNumberIndex), query.getInt(typeIndex), query.getInt(simIdIndex));
                        device.setId(query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex)));
                        arrayList.add(device);
                    }
                } finally {
                    // The cursor closes even if reading a row throws.
                    query.close();
                }
                return arrayList;
            }

            @Override
            public void finalize() {
                acquire.f();
            }
        });
    }
}
