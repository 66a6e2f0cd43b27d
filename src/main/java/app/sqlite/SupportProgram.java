/*
 * Indexed parameter binding for SQL: blob, long, null or string values, plus close.
 */
package app.sqlite;

import java.io.Closeable;

public interface SupportProgram extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
