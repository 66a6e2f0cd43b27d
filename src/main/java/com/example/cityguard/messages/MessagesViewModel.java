/*
 * Holds the message list as LiveData for the fragment to observe. Its constructor launches
 * LoadMessagesCoroutine in viewModelScope on the main dispatcher, so loading starts at creation
 * and is cancelled when the view model is cleared.
 */
package com.example.cityguard.messages;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.messages.ui.LoadMessagesCoroutine;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class MessagesViewModel extends ViewModel {
    public final MutableLiveData<List<Message>> messages = new MutableLiveData<>();

    public MessagesViewModel() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadMessagesCoroutine(this, null));
    }
}
