package app.di;

/**
 * Told whether the requested permissions were granted.
 */
public interface LifecycleCallbacks {
    void onPermissionsGranted();
    void onPermissionsDenied();
}
