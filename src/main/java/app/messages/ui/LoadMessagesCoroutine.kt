/*
 * Bridges the telephony SMS provider and MessagesViewModel: one filtered, sorted query builds the
 * whole list before the view model sees any of it.
 */
package app.messages.ui

import android.provider.Telephony
import com.example.cityguard.messages.Message
import com.example.cityguard.messages.MessagesViewModel
import com.example.cityguard.utils.G
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the inbox messages sent from the current device's SIM number, newest first, and hands
 * them to the view model on the calling (main) thread.
 */
suspend fun loadMessages(model: MessagesViewModel) {
    // Read before switching threads, so the filter uses the device that is current when loading
    // starts.
    val simNumber = G.device().simNumber
    val list = withContext(Dispatchers.IO) {
        val messages = mutableListOf<Message>()
        // query can return null, in which case use is skipped and an empty list is published.
        G.appContext.contentResolver.query(
            Telephony.Sms.Inbox.CONTENT_URI,
            arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE),
            "${Telephony.Sms.ADDRESS} = ?",
            arrayOf(simNumber),
            "${Telephony.Sms.DATE} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 is the address, 1 the body and 2
                // the date.
                messages.add(Message(cursor.getString(0), cursor.getString(1), cursor.getLong(2)))
            }
        }
        messages
    }
    model.messages.value = list
}
