/*
 * Returns the fragment it was built with on every invoke; MoreFragment uses it as the owner
 * producer, which makes the fragment its own view model owner.
 */
package com.example.cityguard.more;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }
}
