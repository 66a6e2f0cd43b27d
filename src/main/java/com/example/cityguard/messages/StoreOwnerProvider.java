/*
 * Invokes the wrapped provider and returns its result as a ViewModelStoreOwner. It is the
 * initializer of MessagesFragment's shared owner lazy, so it runs when that lazy is first read.
 */
package com.example.cityguard.messages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// StoreOwnerProvider: Wraps the owner to get ViewModelStoreOwner
public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public StoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        Function0 actionCallback = this.ownerProvider;
        // Throws ClassCastException if the wrapped provider returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) actionCallback.invoke();
    }
}
