/*
 * Declares the hook that injects dependencies into a ConfirmDialogFragment.
 */
package alarm;

public interface ConfirmDialogInjector {
    void inject(ConfirmDialogFragment fragment);
}
