/*
 * Supplies the ViewModelProvider.Factory for the MoreFragment view model lazy. It chooses the
 * shared owner's default factory when the owner implements HasDefaultViewModelProviderFactory, and
 * otherwise the fragment's own default factory.
 */
package com.example.cityguard.more;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactorySupplier extends Lambda implements Function0 {
    /**
     * Fallback factory source. In MoreFragment this is the same fragment the owner Lazy produces,
     * so both branches reach that one object's factory there.
     */
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public DefaultFactorySupplier(Fragment fragment, Lazy owner) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = owner;
    }

    // Prefers the owner's default factory, else the fragment's.
    @Override
    public Object invoke() {
        // getValue() forces the shared owner Lazy, so whichever of the three suppliers runs first
        // is the one that creates the owner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // A factory owner that returns null still falls back to the fragment's default factory.
        ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
