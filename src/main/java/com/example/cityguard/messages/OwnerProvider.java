/*
 * Returns the fragment it was built with, serving as the first link of the owner chain that
 * StoreOwnerProvider invokes and casts to ViewModelStoreOwner.
 */
package com.example.cityguard.messages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// OwnerProvider: Provides the fragment as the ViewModelStoreOwner
public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
