/*
 * Gives each Hilt fragment lazy access to its generated component, a context and layout inflater
 * wrapped with that component, and Hilt's view model factory. On attach it wraps the host context
 * once and then injects once, passing the component to the subclass's inject(Object). The
 * component manager is created lazily under componentLock. The injected flag and contextWrapper
 * make repeated attach calls harmless.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of the Hilt fragments: gives each its component, its context and the view model factory;
 * a subclass hands itself to its injector.
 */
public abstract class InjectedFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    public InjectedFragment() {
        super();
    }

    public InjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity as the first, because contextWrapper
        // and the injected component are kept from the first attach.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Both onAttach overloads call inject, so it can be reached twice for one attach; the
        // injected flag makes only the first call inject.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context wrapped with this fragment, so they can
        // reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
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

    // Wraps the host context only once.
    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Injects this fragment exactly once. */
    public void inject() {
        if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
    }

    /** Hands this fragment to the component's injector. */
    protected abstract void inject(Object component);

    @Override
    public Context getContext() {
        // While detached, this returns null unless disableGetContext is true. Otherwise it returns
        // the wrapper rather than the host context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models the component provides are created
        // through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
