/*
 * Returns the given fragment itself, which ViewModelStoreOwnerProvider then casts to
 * ViewModelStoreOwner to scope view models.
 */
package com.example.cityguard.device;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentOwnerProvider extends Lambda implements Function0 {
    private final Fragment fragment;

    FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
