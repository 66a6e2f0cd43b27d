package com.example.cityguard.messages;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.messages.ui.LoadMessagesCoroutine;

import builders.CoroutineBuilders;

import eventloop.CoroutineDispatchers;

import java.util.List;

public final class MessagesViewModel extends ViewModel {
    public final MutableLiveData<List<Message>> messages = new MutableLiveData<>();

    public MessagesViewModel() {
        // Launched from the constructor, so messages load once per view model rather than on every
        // view creation.
        CoroutineBuilders.launch(m_2.h(this), CoroutineDispatchers.Main, 0, new LoadMessagesCoroutine(this, null), 2, null);
    }
}
