package com.example.cityguard.login;

import data.ViewModelStores;

import functions.ActionCallback;

import lazy.Lazy;

import runtime.Lambda;

public final class ViewModelStoreProvider extends Lambda implements ActionCallback {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy here resolves the owner on first use instead of when the fragment is
        // constructed.
        return ViewModelStores.getViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }
}
