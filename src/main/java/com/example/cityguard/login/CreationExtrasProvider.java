package com.example.cityguard.login;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.ActionCallback;

import lazy.Lazy;

import runtime.Lambda;

import viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements ActionCallback {
    public final Lazy ownerLazy;

    /**
     * The callback argument is not stored. Extras always come from the owner resolved through the
     * lazy.
     */
    public CreationExtrasProvider(ActionCallback actionCallback, Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Never returns null. Owners without default extras get CreationExtras.Empty.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
