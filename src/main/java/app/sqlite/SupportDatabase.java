/*
 * Database abstraction covering transactions, SQL execution with or without bind arguments, Cursor
 * queries (one form taking a cancellation signal) and statement compilation.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    void endTransaction();

    void execSQL(String sql);

    void execSQLWithArgs(String sql, Object[] bindArgs);

    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    boolean isOpen();

    Cursor query(SupportQuery query);

    Cursor query(String query);

    void setTransactionSuccessful();

    void yieldIfContended();

    SupportStatement compileStatement(String sql);

    /**
     * The CancellationSignal lets a caller cancel a running query.
     */
    Cursor queryWithSignal(SupportQuery query, CancellationSignal cancellationSignal);
}
