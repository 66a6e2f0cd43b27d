/*
 * Robolectric checks of the "more" screen. setUp stores a device that uses SIM_ID, starts the app,
 * makes the device current and opens the more screen. Each test clicks a button, answers the
 * dialog that opens through inDialog, and then reads the last text recorded by the shadow
 * SmsManager for that subscription. Confirmed commands must send their codes, the charge code is
 * trimmed, and a number change sends the slot and the number. Every cancel path must send nothing.
 */
package com.example.cityguard.more;

import android.app.Dialog;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;
import com.example.cityguard.device.Device;
import com.example.cityguard.utils.G;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    /**
     * Passed to Device as its SIM and used again in sms(), so only texts sent through this
     * subscription are seen.
     */
    private static final int SIM_ID = 2;
    private static final String NUMBER = "09351112233";

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        G.Companion.setCurrentDevice(null);
        G.secondsSinceLastSms = 50;
        // Cleared first so that a null result later means this test sent nothing.
        sms().clearLastSentTextMessageParams();
        Device device = new Device("Office", NUMBER, 3, SIM_ID);
        // The stored id is set on the device before the app starts and before it becomes current.
        device.setId(TestSupport.await(c -> TestSupport.graph().deviceDaoProvider.get().insert(device, c)));
        activity = TestSupport.start();
        G.Companion.setCurrentDevice(device);
        TestSupport.nav(activity).navigate(R.id.more);
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnReportOn) != null);
    }

    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM_ID));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Running the main looper lets posted work, such as showing a dialog or handling a click,
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the dialog now on screen and gives that dialog back. */
    private Dialog inDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the click opened no dialog.
        assertNotNull(dialog);
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private int destination() {
        return TestSupport.nav(activity).getCurrentDestination().getId();
    }

    @Test
    public void confirmedCommandSendsItsCode() {
        click(R.id.btnReportOn);
        inDialog(R.id.btnSubmit);
        ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
        assertNotNull(sent);
        assertEquals(NUMBER, sent.getDestinationAddress());
        // Confirming Report On must text exactly this code to the device number.
        assertEquals("*18#", sent.getText());
    }

    @Test
    public void chargeCodeIsSentAndAnEmptyOneIsNot() {
        click(R.id.btnCharge);
        Dialog dialog = inDialog(R.id.btnSubmit);
        // Submitting with an empty code sends nothing and leaves the dialog open.
        assertNull(sms().getLastSentTextMessageParams());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtCode)).setText(" 4321 ");
        inDialog(R.id.btnSubmit);
        assertEquals("4321", sms().getLastSentTextMessageParams().getText());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmedNumberChangeSendsSlotAndNumberAndGoesBack() {
        click(R.id.btnChangeNumber);
        TestSupport.waitFor(() -> destination() == R.id.changeNumber
                && activity.findViewById(R.id.spinnerMemory) != null);
        Spinner slots = activity.findViewById(R.id.spinnerMemory);
        // The slot spinner must offer 18 entries.
        assertEquals(18, slots.getCount());
        // Position 2 with number 09120000000 must produce the text "m5=09120000000".
        slots.setSelection(2);
        ((EditText) activity.findViewById(R.id.edtPhoneNumber)).setText("09120000000");
        click(R.id.btnSend);
        inDialog(R.id.btnSubmit);
        assertEquals("m5=09120000000", sms().getLastSentTextMessageParams().getText());
        // After the send, the screen returns to more by itself.
        TestSupport.waitFor(() -> destination() == R.id.more);
    }

    @Test
    public void cancelsSendNothing() {
        click(R.id.btnCharge);
        Dialog charge = ShadowDialog.getLatestDialog();
        ((EditText) charge.findViewById(R.id.edtCode)).setText("4321");
        // Cancel closes the charge dialog even though a code was typed.
        inDialog(R.id.btnCancel);
        assertFalse(charge.isShowing());
        click(R.id.btnChangeNumber);
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnSend) != null);
        ((EditText) activity.findViewById(R.id.edtPhoneNumber)).setText("09120000000");
        click(R.id.btnSend);
        // Cancel in the confirm dialog keeps the user on the change-number screen.
        inDialog(R.id.btnCancel);
        assertEquals(R.id.changeNumber, destination());
        // This time the id is looked up in the activity, so the click hits the screen's own cancel
        // button, not the dialog's.
        click(R.id.btnCancel);
        TestSupport.waitFor(() -> destination() == R.id.more);
        // Neither flow may have sent a text.
        assertNull(sms().getLastSentTextMessageParams());
    }

    @Test
    public void timerSettingsOpensAndBackGoesUp() {
        click(R.id.btnTimerSettings);
        TestSupport.waitFor(() -> destination() == R.id.timer);
        // Going up from the timer must restore more, and the toolbar's up icon then leads from
        // more to the device list.
        TestSupport.nav(activity).navigateUp();
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnReportOn) != null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        TestSupport.waitFor(() -> destination() == R.id.device);
    }
}
