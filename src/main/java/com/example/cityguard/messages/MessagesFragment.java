/*
 * Shows the messages list with an app bar, a toolbar and an empty-state text. The constructor
 * builds a provider chain: OwnerProvider returns this fragment, and StoreOwnerProvider casts it
 * inside one unsynchronized lazy. That lazy is shared by the store, extras and factory providers
 * given to createViewModelLazy, so MessagesViewModel is only built when viewModel is first read.
 * onViewCreated binds the views, sets up the RecyclerView and observes the view model's messages.
 * onDestroyView drops the binding.
 */
package com.example.cityguard.messages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.ui.HiltBaseFragment;
import app.messages.ui.MessageAdapter;
import app.messages.ui.MessageClickHandler;

import bindings.MessagesBinding;

import callbacks.CallbackHandler;

import com.example.cityguard.R;
import com.google.android.material.appbar.AppBarLayout;

import helpers.NavControllerHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import navigation.BackClickListener;

public final class MessagesFragment extends HiltBaseFragment implements MessageClickHandler {

    /**
     * Null before onViewCreated and again after onDestroyView, so it is valid only while the view
     * exists.
     */
    public MessagesBinding binding;
    public MessageAdapter messageAdapter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy viewModel;

    public MessagesFragment() {
        super(R.layout.fragment_messages);
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE mode applies no locking, so this lazy must only be read from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        // Nothing is created here; the view model is obtained on the first viewModel.getValue() in
        // onViewCreated.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessagesViewModel.class), new ViewModelStoreProvider(ownerLazy), new DefaultExtrasProvider(null, ownerLazy), new DefaultFactoryProvider(this, ownerLazy));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bind the layout's views; fail with the ID of the first one that is missing
        int id = R.id.appbar;
        // id is set before each lookup, so if the toolbar is missing after the app bar and list
        // were found, id holds R.id.toolbar when the exception is built.
        AppBarLayout appBar = (AppBarLayout) NavControllerHelper.findChildViewById(view, R.id.appbar);
        if (appBar != null) {
            id = R.id.rvMessages;
            RecyclerView rvMessages = (RecyclerView) NavControllerHelper.findChildViewById(view, R.id.rvMessages);
            if (rvMessages != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) NavControllerHelper.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    id = R.id.txtNoMessage;
                    TextView txtNoMessage = (TextView) NavControllerHelper.findChildViewById(view, R.id.txtNoMessage);
                    if (txtNoMessage != null) {
                        // The cast assumes the fragment_messages root view is a CoordinatorLayout;
                        // any other root throws ClassCastException.
                        binding = new MessagesBinding((CoordinatorLayout) view, appBar, rvMessages, toolbar, txtNoMessage);

                        // Toolbar Back Navigation
                        toolbar.setNavigationOnClickListener(new BackClickListener(this));

                        // RecyclerView Setup
                        RecyclerView recyclerView = binding.rvMessages;
                        // Vertical orientation with reverseLayout false lists items top to bottom
                        // in adapter order.
                        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                        // The adapter gets this fragment as its MessageClickHandler, so item
                        // clicks arrive at onMessageClicked.
                        messageAdapter = new MessageAdapter(this);
                        recyclerView.setAdapter(messageAdapter);

                        // Observe messages
                        ((MessagesViewModel) this.viewModel.getValue()).messages.observe(getViewLifecycleOwner(), new CallbackHandler(this));
                        // The observer above is tied to the view lifecycle, so it stops when the
                        // view is destroyed and is added again on the next onViewCreated;
                        // returning here skips the throw.
                        return;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // itself may live on.
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onMessageClicked(Message message) {
        // Clicks need no handling on this screen
    }
}
