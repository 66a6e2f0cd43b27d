/*
 * Collects the application context module and builds the app component from it.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the app component from the application's context module.
 */
public final class AppComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    public AppComponentBuilder applicationContextModule(ApplicationContextModule module) {
        this.applicationContextModule = module;
        return this;
    }

    public AppComponentImpl build() {
        // build fails with NullPointerException if applicationContextModule was never set.
        dagger.hilt.internal.Preconditions.checkNotNull(applicationContextModule, "applicationContextModule");
        return new AppComponentImpl(applicationContextModule, this);
    }
}
