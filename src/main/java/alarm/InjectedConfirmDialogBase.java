package alarm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.l0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import flags.ContextHelper;

import viewmodel.ViewModelFactories;

public abstract class InjectedConfirmDialogBase extends DialogFragment implements j4.b_2 {
    public ContextWrapper componentContext;
    public boolean isInjectedContext;

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        this.H = true;
        ContextWrapper wrapper = componentContext;
        // Re-attaching to a different activity fails here, because the existing wrapper's base
        // must be the activity passed in.
        j4.c_2.b(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater Q(Bundle bundle) {
        LayoutInflater layoutInflater = super.Q(bundle);
        // Views inflated by this fragment get a context that carries the fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
	public final Object j() {
		// The manager is created once under componentLock. The volatile field publishes it to
		// other threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.f_2(this);
				}
			}
		}

		return componentManager.j();
	}

    public final void ensureContext() {
        // The wrapper is built once, so later attaches keep the first context. isInjectedContext
        // is fixed at the same moment.
        if (componentContext == null) {
            Context context = super.p();
            componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            isInjectedContext = ContextHelper.isContextFixDisabled(super.p());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context p() {
        // Before the first attach isInjectedContext is still false, so this returns null. After
        // detach, the wrapper is returned only if isInjectedContext was set.
        if (super.p() == null && !isInjectedContext) {
            return null;
        }

        ensureContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before inject, so both onAttach overloads together inject only once,
            // even if inject throws.
            injected = true;
            ((ConfirmDialogInjector) this.j()).inject(((ConfirmDialogFragment) this));
        }
    }

    @Override
    public l0_2.b_2 x() {
        return ViewModelFactories.fragmentFactory(this, super.x());
    }
}
