/*
 * Gives the main activity a lazily created activity component and triggers injection through a
 * context-available listener registered in the constructor. It also wraps the default ViewModel
 * factory with the activity factory from DefaultViewModelFactories.
 */
package alarm;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import helpers.NavControllerHelper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMainActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Read and written by MainActivityContextListener so that injection happens once.
	 */
	public boolean injected = false;
	
	public HiltMainActivityBase() {
		addOnContextAvailableListener(new MainActivityContextListener(this));
	}

    @Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field creates at most one
		// ActivityComponentManager, even under concurrent calls.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
        // Fails with NullPointerException rather than returning a null factory.
        Objects.requireNonNull(factory);
        return factory;
    }
}
