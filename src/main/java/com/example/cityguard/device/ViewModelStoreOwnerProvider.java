/*
 * Wraps another zero-argument function and casts its result to ViewModelStoreOwner, so a result
 * that is not an owner fails with ClassCastException on first use.
 */
package com.example.cityguard.device;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    private final Function0 provider;

    ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }
}
