package alarm;

import android.app.Application;

import java.util.Objects;

import contexts.ContextUtils;
import factories.ProviderFactory;
import modules.AppContextModule;

public final class ApplicationModule implements ProviderFactory {
  public static Application provideApplication(AppContextModule module) {
    Application application = ContextUtils.getApplication(module.context);
    // A context without an Application fails here rather than handing null to injected code.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
