/*
 * Returns the Application held by an ApplicationContextModule. A null from the factory is not
 * passed on: it fails at once with NullPointerException.
 */
package alarm;

import android.app.Application;

import java.util.Objects;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class ApplicationModule {
  public static Application provideApplication(ApplicationContextModule module) {
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
