/*
 * Invokes the wrapped provider and casts its result to ViewModelStoreOwner; a result that is not
 * an owner throws ClassCastException when the lazy first reads it.
 */
package com.example.cityguard.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public OwnerProvider(Function0 actionCallback) {
        super(0);
        this.provider = actionCallback;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
