/*
 * One-method callback a confirm dialog runs, with onConfirm forwarding to run.
 */
package alarm;

/** What the confirm dialog runs when the user says yes. */
public interface Action {
    void run();

    /** The dialog invokes the callback under this name. */
    default void onConfirm() {
        run();
    }
}
