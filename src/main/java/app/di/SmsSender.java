/*
 * Sends a text message through the platform SmsManager, with a wait enforced through
 * G.secondsSinceLastSms. The static helpers choose between the caller's number and subscription id
 * and the configured ones by mask bits, then call sendSms. sendSms shows a wait toast instead of
 * sending while that value is below 50; otherwise it resets the value to 0 and sends.
 */
package app.di;

import android.content.Context;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import com.example.cityguard.utils.G;

public final class SmsSender {
    /**
     * Bit value 2 in mask replaces simNumber with the configured number, and bit value 4 replaces
     * simId with the configured id; no other bits are read. For example, mask 6 uses both
     * configured values, mask 2 uses the configured number with the given simId, and mask 0 uses
     * the arguments as given.
     */
    public static void sendSmsDefault(SmsSender smsSender, String message, String simNumber, int simId, int mask) {
        String number;
        if ((mask & 2) != 0) {
            number = G.Companion.getConfig().getSimNumber();
        } else {
            number = simNumber;
        }
        int subscriptionId;
        if ((mask & 4) != 0) {
            subscriptionId = G.Companion.getConfig().getSimId();
        } else {
            subscriptionId = simId;
        }
        smsSender.sendSms(message, number, subscriptionId);
    }

    public final void sendSms(String message, String simNumber, int simId) {
        boolean canSend;
        Log.d("HSH", "Sending ...");
        G.Companion companion = G.Companion;
        // Sending is allowed only once 50 seconds have passed; otherwise show the remaining wait.
        if (G.secondsSinceLastSms < 50) {
            // Any earlier wait toast is cancelled and cleared first, so repeated attempts replace
            // the message rather than stacking toasts.
            Toast toast = G.waitToast;
            if (toast != null) {
                toast.cancel();
                G.waitToast = null;
            }
            Context context = companion.getAppContext();
            StringBuilder text = new StringBuilder("\u0628\u0631\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0633\u062a\u06af\u0627\u0647 ");
            // The remaining wait is 50 minus the elapsed value; for example, an elapsed value of
            // 20 shows 30.
            text.append(50 - G.secondsSinceLastSms);
            text.append(" \u062b\u0627\u0646\u06cc\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f.");
            G.waitToast = Toast.makeText(context, text.toString(), Toast.LENGTH_SHORT);
            Toast toast2 = G.waitToast;
            if (toast2 != null) {
                toast2.show();
            }
            canSend = false;
        } else {
            // Resetting to 0 before the send starts the next wait even if the send below fails.
            companion.setSecondsSinceLastSms(0);
            canSend = true;
        }
        if (!canSend) {
            return;
        }
        Log.d("HSH", "Sent");
        try {
            // Before LOLLIPOP_MR1 the default SmsManager is used and simId has no effect.
            SmsManager smsManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? SmsManager.getSmsManagerForSubscriptionId(simId) : SmsManager.getDefault();
            // No sent or delivery intents are passed, so reaching the toast only means this call
            // did not throw.
            smsManager.sendTextMessage(simNumber, null, message, null, null);
            Context context = companion.getAppContext();
            Toast.makeText(context, "\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any failure, including a SecurityException, is logged and swallowed, and the caller
            // is not told.
            Log.d("MyLog", String.valueOf(e.getMessage()));
        }
    }

    /** Same as sendSmsDefault. */
    public static void send(SmsSender smsSender, String message, String simNumber, int simId, int mask) {
        sendSmsDefault(smsSender, message, simNumber, simId, mask);
    }

    /** Same as sendSmsDefault. */
    public static void sendSmsWithDefaults(SmsSender smsSender, String message, String simNumber, int simId, int mask) {
        sendSmsDefault(smsSender, message, simNumber, simId, mask);
    }
}
