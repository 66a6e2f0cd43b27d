/*
 * Supplies the CreationExtras used to build the messages view model. When invoked, it reads the
 * shared owner lazy and returns that owner's default creation extras, or CreationExtras.Empty when
 * the owner lacks default-factory support or returns null.
 */
package com.example.cityguard.messages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// DefaultExtrasProvider: Provides default CreationExtras
public final class DefaultExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    // The extras producer is not used
    public DefaultExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        // Arity 0 tells Lambda this function takes no arguments, matching Function0.invoke().
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public Object invoke() {
        // Reading the Lazy runs StoreOwnerProvider on first access only; later reads return the
        // cached owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasExtras = owner instanceof HasDefaultViewModelProviderFactory
            ? (HasDefaultViewModelProviderFactory) owner
            : null;

        CreationExtras extras = null;
        if (hasExtras != null) {
            extras = hasExtras.getDefaultViewModelCreationExtras();
        }

        // Falling back to Empty means the caller never receives null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
