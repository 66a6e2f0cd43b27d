/*
 * Chooses the ViewModelProvider.Factory for the messages view model. It prefers the lazily
 * resolved owner's default factory. It falls back to the fragment's own default factory when the
 * owner does not implement HasDefaultViewModelProviderFactory or returns null.
 */
package com.example.cityguard.messages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// DefaultFactoryProvider: Provides the default ViewModelProvider.Factory
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    /**
     * The fragment is only used as the fallback source of a factory, and ownerLazy is the same
     * instance given to the store and extras providers.
     */
    public DefaultFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasExtras = owner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory) owner
            : null;

        ViewModelProvider.Factory factory;
        // Short-circuiting skips the owner call when hasExtras is null, and the assignment inside
        // the condition keeps the owner's factory whenever it is non-null.
        if (hasExtras == null || (factory = hasExtras.getDefaultViewModelProviderFactory()) == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
