/*
 * Wraps the fragment's context and layout inflater so they resolve through a fragment component,
 * and injects the ChargeDialogFragment once, when it is first attached. generatedComponent lazily
 * builds the component that injectIfNeeded uses. ensureContext creates the wrapper that getContext
 * hands out.
 */
package alarm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedChargeDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean isInjectedContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects reattachment to a different activity. Once a wrapper exists, the new activity
        // must be the one found from it, otherwise checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
    
    @Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}
    
    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the getContext fix flag is disabled; getContext uses this to decide
            // whether to keep returning the wrapper after detach.
            isInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, null is returned unless the fix flag was disabled, in
        // which case the wrapper is still returned.
        if (super.getContext() == null && !isInjectedContext) {
            return null;
        }

        ensureContext();
        return componentContext;
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so repeated onAttach calls do nothing. A call
            // after a failing inject also does nothing. Only a ChargeDialogFragment instance
            // passes the cast below.
            injected = true;
            ((ChargeDialogComponent) generatedComponent()).injectChargeDialogFragment(((ChargeDialogFragment) this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
