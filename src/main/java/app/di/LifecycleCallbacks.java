package app.di;

/**
 * A start and stop hook pair that takes no arguments and returns nothing.
 */
public interface LifecycleCallbacks {
    void onPermissionsGranted();
    void onPermissionsDenied();
}
