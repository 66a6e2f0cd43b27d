/*
 * Injector contract a component implements to fill a ChargeDialogFragment's dependencies.
 */
package alarm;

/**
 * Injects dependencies into a ChargeDialogFragment through the fragment's component.
 */
public interface ChargeDialogComponent {
    void injectChargeDialogFragment(ChargeDialogFragment fragment);
}
