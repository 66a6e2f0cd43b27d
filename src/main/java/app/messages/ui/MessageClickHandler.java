/*
 * Callback the message list adapter calls with the Message behind a clicked row.
 */
package app.messages.ui;

import com.example.cityguard.messages.Message;

/**
 * Receives a click on one message row.
 */
public interface MessageClickHandler {
    void onMessageClicked(Message message);
}
