package com.example.cityguard.login;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ActionCallback;

import runtime.Lambda;

public final class OwnerProvider extends Lambda implements ActionCallback {
    public final ActionCallback provider;

    public OwnerProvider(ActionCallback actionCallback) {
        super(0);
        this.provider = actionCallback;
    }

    @Override
    public final Object invoke() {
        // The supplied object must be a ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
