/*
 * Supplies the ViewModelStore for the MoreFragment view model by passing the shared owner Lazy and
 * a fixed label string to BackStackEntryStores.getViewModelStore.
 */
package com.example.cityguard.more;

import app.device.BackStackEntryStores;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.$owner$delegate = owner;
    }

    @Override
    public Object invoke() {
        return BackStackEntryStores.getViewModelStore(this.$owner$delegate, "owner.viewModelStore");
    }
}
