/*
 * Supplies creation extras to the login view-model lazy by resolving the shared owner and asking
 * it for its default extras, falling back to the empty extras.
 */
package com.example.cityguard.login;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 actionCallback, Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy resolves the owner on first use; the fragment shares this same lazy
        // with the store and factory providers, so all three see one owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // An owner that lacks HasDefaultViewModelProviderFactory, or returns null extras, yields
        // CreationExtras.Empty, so the result is never null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
