/*
 * Wraps one AppDatabase in a holder whose reference is fixed at construction.
 */
package alarm;

import com.example.cityguard.db.AppDatabase;

public final class AppDatabaseHolder {
    public final AppDatabase database;

    public AppDatabaseHolder(AppDatabase database) {
        this.database = database;
    }
}
