/*
 * Turns incoming text messages from the currently selected device into stored state changes. The
 * receiver keeps only received-SMS broadcasts and rebuilds the full message body from its PDUs. It
 * checks the sender against the device's SIM number, then splits the text into lowercase segments.
 * When one segment equals the device tag, the first matching keyword picks one deviceDao update,
 * which runs on an IO coroutine for the device's id. Both injected fields must be set before
 * onReceive runs.
 */
package com.example.cityguard

import alarm.AppDatabaseHolder
import alarm.SmsReceiverBase
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.telephony.PhoneNumberUtils
import android.telephony.SmsMessage
import com.example.cityguard.utils.G
import app.di.SmsSender
import app.di.containsString
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsReceiver(

) : SmsReceiverBase() {

    @Inject
    lateinit var smsHandler: SmsSender
    @Inject
    lateinit var appRepository: AppDatabaseHolder

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class handling runs for every intent, before any of the filters below can
        // return.
        super.onReceive(context, intent)

        if (intent?.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            return

        if (G.currentDevice == null)
            return

        // A missing extras bundle ends handling quietly, like the other guards.
        val bundle: Bundle = intent.extras ?: return
        // Fails fast when injection has not happened yet
        smsHandler
        // The sender check below reads only the first PDU's originating address, while the body
        // uses every PDU.
        val pdus = bundle["pdus"] as Array<Any>
        // A multipart message arrives as several PDUs, and their bodies are appended in order to
        // rebuild one text.
        val messages = buildString { pdus.forEach { append(SmsMessage.createFromPdu(it as ByteArray).displayMessageBody) } }
        // Only the open device's own SIM number may change its stored state
        if (!PhoneNumberUtils.compare(SmsMessage.createFromPdu(pdus[0] as ByteArray).originatingAddress, G.device().simNumber))
            return

        //split text sms to dispatch
        val delimiters = arrayOf(",", "\n", ":")
        // For example "A:B,C" becomes ["A", "B", "C"], and each segment is matched on its own
        // afterwards.
        val subs = messages.split(*delimiters)

        // The tag test uses list contains, so after trimming the tag must be a whole segment, not
        // part of a longer one.
        subs.map { it.lowercase().trim() }
            .toMutableList().apply { remove("") }
            .let { texts ->
                // Persian and Arabic spellings of the device tag
                if (texts.contains("(\u0633\u06cc\u062a\u06cc \u06af\u0627\u0631\u062f)") || texts.contains("(\u0633\u064a\u062a\u064a \u06af\u0627\u0631\u062f)")) {
                    // Only the first matching branch runs, so the specific keywords are tested
                    // before the broad one checked last. Reordering the branches would change
                    // which update fires.
                    when {
                        // Each update is launched in a new IO scope and not awaited, so onReceive
                        // returns before the database write finishes.
                        texts.containsString("قطع برق") -> CoroutineScope(Dispatchers.IO).launch {
                            appRepository.database.deviceDao()
                                .setPowerCut(G.device().id)
                        }

                        texts.containsString("وصل برق") -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao()
                                    .setPowerConnected(G.device().id)
                            }
                        }

                        texts.containsString("گزارش روشن") -> {
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao()
                                    .setReportOn(G.device().id)
                            }
                        }

                        texts.containsString("گزارش خاموش") ->
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao()
                                    .setReportOff(G.device().id)
                            }

                        texts.containsString("رله روشن") ->
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao()
                                    .setRelayOn(G.device().id)
                            }

                        texts.containsString("رله خاموش") ->
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao()
                                    .setRelayOff(G.device().id)
                            }

                        texts.containsString("\u0646\u064a\u0645\u0647 \u0641\u0639\u0627\u0644") || texts.containsString("\u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644") ->
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao()
                                    .setSemiActive(G.device().id)
                            }

                        texts.containsString("\u063a\u064a\u0631\u0641\u0639\u0627\u0644") || texts.containsString("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644") ->
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao().setInactive(G.device().id)
                            }

                        // This branch is reached only when no earlier keyword matched.
                        texts.containsString("فعال") ->
                            CoroutineScope(Dispatchers.IO).launch {
                                appRepository.database.deviceDao().setActive(G.device().id)
                            }
                    }
                }
            }

    }
}
