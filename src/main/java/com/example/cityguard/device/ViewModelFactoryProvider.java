/*
 * Supplies the factory used to build a view model: the lazily resolved owner's default factory
 * when the owner offers one, and otherwise the fragment's own default factory.
 */
package com.example.cityguard.device;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        // Resolves the shared owner lazy, so this provider sees the same owner as the store and
        // extras providers.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory != null
                ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;

        // The fallback covers an owner without HasDefaultViewModelProviderFactory and one that
        // returned null; when the owner is the fragment itself, both paths reach the fragment's
        // factory.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws if even the fragment's factory came back null.
        Intrinsics.checkNotNullExpressionValue(factory,
                "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
