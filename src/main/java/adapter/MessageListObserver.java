/*
 * A Runnable that, when run, sets the empty-list text of a MessagesFragment to match the list it
 * was built with: visible for an empty list, gone otherwise.
 */
package adapter;

import android.view.View;

import bindings.MessagesBinding;

import com.example.cityguard.messages.MessagesFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once the adapter shows the new list: the "no message" text is shown only for an empty list.
 */
public final class MessageListObserver implements Runnable {
    public final MessagesFragment fragment;
    public final List<?> list;

    public MessageListObserver(MessagesFragment fragment, List<?> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        MessagesBinding binding = fragment.binding;
        // Throws NullPointerException if the fragment's binding field is null at the moment this
        // runs.
        Intrinsics.checkNotNull(binding);
        // GONE rather than INVISIBLE, so the hidden text takes no layout space.
        binding.txtNoMessage.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
