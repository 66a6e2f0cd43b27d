/*
 * Owns the application component through Hilt's ApplicationComponentManager and injects the G
 * application when it starts.
 */
package app.di;

import android.app.Application;

import com.example.cityguard.utils.G;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The lambda runs only when the manager first needs the component, and it builds the component
     * with this application as context.
     */
    public final ApplicationComponentManager hiltManager = new ApplicationComponentManager(() -> new AppComponentBuilder()
            .applicationContextModule(new ApplicationContextModule(this)).build());

    @Override
    public final Object generatedComponent() {
        return hiltManager.generatedComponent();
    }

    /**
     * Injection happens before super.onCreate is called, so the fields are set by then. The cast
     * fails if the running application is not a G.
     */
    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject((G) this);
        super.onCreate();
    }
}
