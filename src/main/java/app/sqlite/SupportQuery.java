/*
 * getArgCount gives the number of arguments that bindTo places on the program.
 */
package app.sqlite;

/**
 * A query with its SQL and its arguments, bound onto a program when it runs.
 */
public interface SupportQuery {
    String getSql();

    void bindTo(SupportProgram program);

    int getArgCount();
}
