/*
 * Adds execution to a bindable program, one call returning int, one returning long.
 */
package app.sqlite;

public interface SupportStatement extends SupportProgram {
    int executeUpdateDelete();

    long simpleQueryForLong();
}
