package com.example.cityguard.more;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import lazy.Lazy;

import u4.Function0;

import app.collections.Lambda;

import y0.CreationExtras;

/**
 * Supplies creation extras for MoreFragment's view model, reading the same lazy owner as the store
 * supplier.
 */
public final class DefaultCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public DefaultCreationExtrasSupplier(Function0 ownerProducer, Lazy owner) {
        super(0);
        this.$owner$delegate = owner;
    }

    // Falls back to empty extras when the owner offers no defaults.
    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // A null from b() also ends in empty extras, so this never returns null.
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.b() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
