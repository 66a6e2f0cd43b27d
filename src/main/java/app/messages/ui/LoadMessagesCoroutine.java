/*
 * Function object the view model passes to a coroutine builder; invoking it suspends in
 * loadMessages with the model it holds.
 */
package app.messages.ui;

import com.example.cityguard.messages.MessagesViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that MessagesViewModel launches: runs loadMessages for its view model.
 */
public final class LoadMessagesCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MessagesViewModel model;

    public LoadMessagesCoroutine(MessagesViewModel model, Continuation<?> completion) {
        this.model = model;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The coroutine's continuation is passed on, so the suspension and result of loadMessages
        // flow back through it.
        return LoadMessagesCoroutineKt.loadMessages(model, continuation);
    }
}
