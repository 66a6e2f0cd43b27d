/*
 * Supplies the CreationExtras for the MoreFragment view model lazy. Each invoke reads the owner
 * Lazy it shares with the store and factory suppliers, and returns that owner's default extras
 * when it implements HasDefaultViewModelProviderFactory.
 */
package com.example.cityguard.more;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class DefaultCreationExtrasSupplier extends Lambda implements Function0 {
    /**
     * Reading this Lazy builds the owner on first use. All three suppliers built in the
     * MoreFragment constructor hold this same instance.
     */
    public final Lazy $owner$delegate;

    public DefaultCreationExtrasSupplier(Function0 ownerProducer, Lazy owner) {
        super(0);
        this.$owner$delegate = owner;
    }

    // Falls back to empty extras when the owner offers no defaults.
    @Override
    public Object invoke() {
        // The cast fails with ClassCastException if the Lazy yields something other than a
        // ViewModelStoreOwner.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // A null from getDefaultViewModelCreationExtras() also ends in empty extras, never null.
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
