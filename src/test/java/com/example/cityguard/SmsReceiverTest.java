/*
 * Tests the app's SMS handling end to end. Each test starts the app, stores devices through the
 * app's own DAO and repository, sends an SMS_RECEIVED broadcast built from a real delivery PDU,
 * and reads the stored Status back. A message that must change nothing is followed by a tagged
 * RELAY_ON from the open device's number; once the light is on, the tests take the earlier message
 * as handled and check that nothing changed.
 */
package com.example.cityguard;

import android.content.Intent;
import android.provider.Telephony;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.example.cityguard.device.Device;
import com.example.cityguard.device.DeviceStatus;
import com.example.cityguard.device.Status;
import com.example.cityguard.utils.G;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
    /**
     * Default sender for receive, and the number of the device most tests open.
     */
    private static final String NUMBER = "09120000001";
    private static final String TAG = "(\u0633\u06cc\u062a\u06cc \u06af\u0627\u0631\u062f)";
    /**
     * Differs from TAG in two code points; one test checks that it is accepted too.
     */
    private static final String TAG_ARABIC = "(\u0633\u064a\u062a\u064a \u06af\u0627\u0631\u062f)";
    private static final String POWER_CUT = "\u0642\u0637\u0639 \u0628\u0631\u0642";
    private static final String RELAY_ON = "\u0631\u0644\u0647 \u0631\u0648\u0634\u0646";
    private MainActivity activity;

    /**
     * G's current device and secondsSinceLastSms live on G rather than on the test instance, so
     * they are reset before every test to keep one test's values out of the next.
     */
    @Before
    public void reset() {
        G.Companion.setCurrentDevice(null);
        G.secondsSinceLastSms = 50;
    }

    @Test
    public void taggedPowerCutSetsThePowerOffAndHomeShowsIt() throws Exception {
        activity = TestSupport.start();
        Device device = addDevice(NUMBER);
        G.Companion.setCurrentDevice(device);
        TestSupport.nav(activity).navigate(R.id.action_device_to_home);
        // The home views appear only after navigation, so the test waits for them and for the
        // power view's starting text before it sends anything.
        TestSupport.waitFor(() -> activity.findViewById(R.id.txtPowerStatus) != null);
        TextView power = activity.findViewById(R.id.txtPowerStatus);
        TestSupport.waitFor(() -> "\u0648\u0635\u0644 \u0628\u0631\u0642".contentEquals(power.getText()));

        receive(TAG + "\n" + POWER_CUT);
        TestSupport.waitFor(() -> POWER_CUT.contentEquals(power.getText()));
        assertFalse(status(device).getPower());
    }

    @Test
    public void smsWithoutTheTagChangesNothing() throws Exception {
        activity = TestSupport.start();
        Device device = addDevice(NUMBER);
        G.Companion.setCurrentDevice(device);
        // POWER_CUT is sent without the tag; the tagged RELAY_ON after it marks that the first
        // message was processed.
        receive(POWER_CUT);
        receive(TAG + "\n" + RELAY_ON);
        TestSupport.waitFor(() -> status(device).getLight());
        assertTrue(status(device).getPower());
    }

    @Test
    public void onlyTheOpenDeviceRowChangesAndTheArabicTagCounts() throws Exception {
        activity = TestSupport.start();
        Device open = addDevice(NUMBER);
        Device other = addDevice("09120000002");
        G.Companion.setCurrentDevice(open);
        // Here a colon, not a newline, separates the tag from the body.
        receive(TAG_ARABIC + ":" + POWER_CUT);
        TestSupport.waitFor(() -> !status(open).getPower());
        assertTrue(status(other).getPower());
    }

    @Test
    public void withNoDeviceOpenATaggedSmsChangesNothing() throws Exception {
        activity = TestSupport.start();
        Device device = addDevice(NUMBER);
        // Sent while no device is open; the device is opened only afterwards.
        receive(TAG + "\n" + POWER_CUT);
        G.Companion.setCurrentDevice(device);
        receive(TAG + "\n" + RELAY_ON);
        TestSupport.waitFor(() -> status(device).getLight());
        assertTrue(status(device).getPower());
    }

    @Test
    public void aTaggedSmsFromAnotherNumberChangesNothing() throws Exception {
        activity = TestSupport.start();
        Device device = addDevice(NUMBER);
        G.Companion.setCurrentDevice(device);
        receive("09129999999", TAG + "\n" + POWER_CUT);
        receive(TAG + "\n" + RELAY_ON);
        TestSupport.waitFor(() -> status(device).getLight());
        assertTrue(status(device).getPower());
    }

    @Test
    public void persianSpellingsOfSemiActiveAndInactiveAreStoredAsSuch() throws Exception {
        activity = TestSupport.start();
        Device device = addDevice(NUMBER);
        G.Companion.setCurrentDevice(device);
        receive(TAG + "\n\u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644");
        TestSupport.waitFor(() -> status(device).getType() == DeviceStatus.SEMI_ACTIVE);
        receive(TAG + "\n\u063a\u06cc\u0631\u0641\u0639\u0627\u0644");
        TestSupport.waitFor(() -> status(device).getType() == DeviceStatus.INACTIVE);
    }

    private static Device addDevice(String number) throws InterruptedException {
        Device device = new Device("Home", number, 0, 1);
        // insert is a suspend function, so await runs it to the end and returns the new row id,
        // which is then copied onto the device.
        long id = TestSupport.await(c -> TestSupport.graph().deviceDaoProvider.get().insert(device, c));
        device.setId(id);
        // Each device gets a fresh Status row keyed by its id, the row the assertions read.
        TestSupport.await(c -> TestSupport.graph().deviceStatusRepositoryProvider.get().saveStatus(new Status(id), c));
        return device;
    }

    /** Delivers the text as the phone does: an SMS-DELIVER PDU, led by an empty SMSC address. */
    private void receive(String text) {
        receive(NUMBER, text);
    }

    private void receive(String from, String text) {
        com.android.internal.telephony.gsm.SmsMessage.SubmitPdu deliver =
                com.android.internal.telephony.gsm.SmsMessage.getDeliverPdu(null, from, text, 0L);
        // Java zero-fills the new array, so after the copy starting at index 1 the leading byte
        // stays 0.
        byte[] pdu = new byte[deliver.encodedMessage.length + 1];
        System.arraycopy(deliver.encodedMessage, 0, pdu, 1, deliver.encodedMessage.length);
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // pdus and format are the extras the platform puts on an SMS_RECEIVED intent; 3gpp marks
        // GSM-format PDUs.
        intent.putExtra("pdus", new Object[] {pdu});
        intent.putExtra("format", "3gpp");
        activity.sendBroadcast(intent);
        // A condition that is already true just idles the main looper once, so the receiver runs.
        TestSupport.waitFor(() -> true);
    }

    private static Status status(Device device) {
        // The row arrives as LiveData, so it is observed until a first value comes, and the
        // observer is then removed so it is not left attached.
        LiveData<Status> row = TestSupport.graph().deviceStatusRepositoryProvider.get().getDeviceStatus(device.getId());
        Status[] seen = new Status[1];
        Observer<Status> observer = s -> seen[0] = s;
        row.observeForever(observer);
        TestSupport.waitFor(() -> seen[0] != null);
        row.removeObserver(observer);
        return seen[0];
    }
}
