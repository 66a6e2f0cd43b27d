/*
 * Base fragment that adds dependency-injection plumbing for DeviceFragment. It wraps the host
 * context so that lookups go through the fragment's component. It creates the component manager
 * lazily under a lock, and it injects the fragment once when it is first attached. getContext,
 * onGetLayoutInflater and the default ViewModel factory all pass through the component. inject
 * therefore runs in onAttach, before the subclass relies on anything it supplies.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.cityguard.device.DeviceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DeviceFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first call to initContextWrapper and then kept for the life of the instance.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the stored wrapper even after the framework context
     * has gone null.
     */
    public boolean hasHiltContext;
    /**
     * volatile together with componentLock lets generatedComponent create the manager once without
     * taking the lock on every call.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag makes the second call do nothing.
     */
    public boolean injected = false;

    public DeviceFragmentBase() {
    }

    public DeviceFragmentBase(int i) {
        super(i);
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // has changed since.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when the fragment has no context and the flag is false. Otherwise it
        // returns the stored wrapper, creating it first if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment's own default factory to Hilt's factory lookup, so ViewModels built
        // with the default factory can be created with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach, the existing wrapper must belong to the same activity; attaching to
        // another activity fails the check with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context as well, so views inflated by this fragment resolve through
        // the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag is set before the cast and the inject call, so if either throws, a later attach
        // does not retry. The cast needs the component to implement DeviceFragmentInjector and
        // this object to be a DeviceFragment.
        if (!this.injected) {
            this.injected = true;
            ((DeviceFragmentInjector) generatedComponent()).inject((DeviceFragment) this);
        }
    }
}
