package alarm;

import androidx.lifecycle.l0_2;

import java.util.Objects;

import base.BaseActivity;
import helpers.NavControllerHelper;
import viewmodel.ViewModelFactories;

public abstract class HiltMainActivityBase extends BaseActivity implements j4.b_2 {

	public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	
	public HiltMainActivityBase() {
		// Injection is deferred until the context is ready, through this listener.
		addContextReadyListener(new MainActivityContextListener(this));
	}

    @Override
	public final Object j() {
		// The component manager is created once under componentLock. The volatile field publishes
		// it to other threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.a_2(this);
				}
			}
		}

		return componentManager.j();
	}

    @Override
    public l0_2.b_2 x() {
        l0_2.b_2 defaultFactory = super.x();
        ViewModelFactories.FactoryProvider factory = NavControllerHelper.componentEntryPoint(this, ViewModelFactories.ActivityEntryPoint.class).factoryProvider();
        Objects.requireNonNull(factory);
        // Intent extras feed the factory's defaults. With no intent, null is passed.
        return factory.create(this, getIntent() != null ? getIntent().getExtras() : null, defaultFactory);
    }
}
