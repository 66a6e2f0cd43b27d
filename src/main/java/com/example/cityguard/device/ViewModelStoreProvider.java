/*
 * Produces the view model store for the owner held in the shared lazy, passing that lazy to
 * BackStackEntryStores.viewModelStoreOf on every invocation.
 */
package com.example.cityguard.device;

import app.device.BackStackEntryStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelStoreProvider extends Lambda implements Function0 {
    private final Lazy ownerLazy;

    ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        return BackStackEntryStores.viewModelStoreOf(ownerLazy, "owner.viewModelStore");
    }
}
