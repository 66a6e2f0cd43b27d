/*
 * Supplies the ViewModelStore argument of createViewModelLazy. It passes the shared owner lazy and
 * a label string to BackStackEntryStores.viewModelStoreOf and returns whatever that call produces.
 */
package com.example.cityguard.messages;

import app.device.BackStackEntryStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// ViewModelStoreProvider: Gets the ViewModelStore of the lazily resolved owner
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        return BackStackEntryStores.viewModelStoreOf(this.ownerLazy, "owner.viewModelStore");
    }
}
