/*
 * Returns the view-model store of the owner held in the shared lazy by delegating to
 * BackStackEntryStores.viewModelStoreOf, which resolves the lazy owner if nothing has yet.
 */
package com.example.cityguard.login;

import app.device.BackStackEntryStores;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return BackStackEntryStores.viewModelStoreOf(this.ownerLazy, "owner.viewModelStore");
    }
}
