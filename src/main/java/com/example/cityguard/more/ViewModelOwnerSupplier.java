/*
 * Initializer for the owner Lazy: it invokes the given producer once per call and casts the result
 * to ViewModelStoreOwner, so a producer yielding another type fails with ClassCastException.
 */
package com.example.cityguard.more;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelOwnerSupplier(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
