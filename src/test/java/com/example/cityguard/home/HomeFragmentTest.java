/*
 * Robolectric tests of the home screen for one device. They cover its status views, the
 * confirm-then-send SMS command flow, the send cooldown, calling the device, the help icon and the
 * toolbar menu. openHome seeds a device with SIM_ID and NUMBER plus a status row built from the
 * device's new id, starts the app, opens the device from the list and waits out the delayed move
 * to home. Sent commands are read from the ShadowSmsManager for SIM_ID's subscription.
 */
package com.example.cityguard.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;
import com.example.cityguard.device.Device;
import com.example.cityguard.device.DeviceStatus;
import com.example.cityguard.device.Status;
import com.example.cityguard.utils.G;
import com.google.android.material.button.MaterialButton;

import app.device.DeviceDao;
import app.device.DeviceStatusRepository;

import java.time.Duration;
import java.util.function.LongFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The seeded device's SIM id, which is also the subscription sms() reads messages from.
     */
    private static final int SIM_ID = 3;
    private static final String NUMBER = "09121234567";

    private MainActivity activity;

    @Before
    public void setUp() {
        G.Companion.setCurrentDevice(null);
        // G.secondsSinceLastSms is shared state. Starting it at 50, the cooldown the refusal test
        // works with, lets each test's first send go through.
        G.secondsSinceLastSms = 50;
        // Cleared so that a null last message means this test sent nothing.
        sms().clearLastSentTextMessageParams();
    }

    /** The SmsManager the app sends through for the device's SIM. */
    private static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM_ID));
    }

    /** Adds a device with its status row, starts the app and opens the device from the list. */
    private long openHome(LongFunction<Status> status) throws Exception {
        DeviceDao dao = TestSupport.graph().deviceDaoProvider.get();
        long id = TestSupport.await(c -> dao.insert(new Device("Shop", NUMBER, 2, SIM_ID), c));
        DeviceStatusRepository statuses = TestSupport.graph().deviceStatusRepositoryProvider.get();
        // The status row needs the generated id, which is why the status comes from a
        // LongFunction.
        TestSupport.await(c -> statuses.saveStatus(status.apply(id), c));
        activity = TestSupport.start();
        RecyclerView list = activity.findViewById(R.id.rvDevices);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rootItemDevice).performClick();
        // The move to home comes after a delay, so 700 ms of main-looper time is run before
        // waiting on the destination.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.home
                && activity.findViewById(R.id.btnActive) != null);
        return id;
    }

    private void click(int id) {
        // Drains the main looper after the click so the dialog or toast it shows is present when
        // the test looks.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the confirm dialog now on screen. */
    private void answer(int button) {
        // Takes the latest dialog Robolectric saw; the test fails here if the click showed none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusRowShowsInTheFourViews() throws Exception {
        // A SEMI_ACTIVE status whose three flags, by the checks below, feed the light, report and
        // power views in that order.
        openHome(id -> new Status(id, DeviceStatus.SEMI_ACTIVE, true, false, true));
        TestSupport.waitFor(() -> ((Button) activity.findViewById(R.id.txtLightStatus)).getText().length() > 0
                && ((Button) activity.findViewById(R.id.txtStatus)).getText().toString()
                        .equals("\u0646\u06cc\u0645\u0647 \u0641\u0639\u0627\u0644"));
        assertEquals("Shop", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        Button light = activity.findViewById(R.id.txtLightStatus);
        assertEquals("\u0631\u0644\u0647 \u0644\u0627\u0645\u067e \u0631\u0648\u0634\u0646", light.getText().toString());
        assertTrue(light.isActivated());
        Button report = activity.findViewById(R.id.txtReportStatus);
        assertEquals("\u06af\u0632\u0627\u0631\u0634\u0627\u062a \u062e\u0627\u0645\u0648\u0634", report.getText().toString());
        assertEquals("\u0648\u0635\u0644 \u0628\u0631\u0642",
                ((Button) activity.findViewById(R.id.txtPowerStatus)).getText().toString());
        MaterialButton type = activity.findViewById(R.id.txtStatus);
        // The type button's icon is a level drawable: SEMI_ACTIVE shows level 2, while the later
        // test shows inactive as 0 and active as 1.
        assertEquals(2, type.getIcon().getLevel());
    }

    @Test
    public void confirmedCommandIsSentToTheDevice() throws Exception {
        // Status::new fits the LongFunction and gives a status row holding only the device id,
        // which the screen shows at icon level 0.
        openHome(Status::new);
        click(R.id.btnActive);
        answer(R.id.btnSubmit);
        ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
        assertNotNull(sent);
        assertEquals(NUMBER, sent.getDestinationAddress());
        // The text is this button's command code, sent to the device's own number.
        assertEquals("*11#", sent.getText());
    }

    @Test
    public void declinedCommandSendsNothing() throws Exception {
        openHome(Status::new);
        click(R.id.btnLightOn);
        answer(R.id.btnCancel);
        assertNull(sms().getLastSentTextMessageParams());
    }

    @Test
    public void secondSendWithinFiftySecondsIsRefused() throws Exception {
        openHome(Status::new);
        click(R.id.btnLightOn);
        answer(R.id.btnSubmit);
        assertEquals("*16#", sms().getLastSentTextMessageParams().getText());
        // Trace: the first send went out, and only 20 s have passed, so the second is refused and
        // the toast names the 30 s left (50 − 20). After 30 s more, the third send goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        click(R.id.btnLightOff);
        answer(R.id.btnSubmit);
        assertEquals("*16#", sms().getLastSentTextMessageParams().getText());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("30"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        click(R.id.btnLightOff);
        answer(R.id.btnSubmit);
        assertEquals("*17#", sms().getLastSentTextMessageParams().getText());
    }

    @Test
    public void statusViewsFollowTheDevicesUpdates() throws Exception {
        long id = openHome(Status::new);
        MaterialButton type = activity.findViewById(R.id.txtStatus);
        TestSupport.waitFor(() -> type.getText().toString().equals("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644"));
        assertEquals(0, type.getIcon().getLevel());
        DeviceStatusRepository statuses = TestSupport.graph().deviceStatusRepositoryProvider.get();
        // Three repository updates are made while the screen is open; the views must change
        // without reopening it.
        TestSupport.await(c -> statuses.setActive(id, c));
        TestSupport.await(c -> statuses.setReportOn(id, c));
        TestSupport.await(c -> statuses.setPowerCut(id, c));
        Button power = activity.findViewById(R.id.txtPowerStatus);
        // The power view is awaited because its update was written last.
        TestSupport.waitFor(() -> power.getText().toString().equals("\u0642\u0637\u0639 \u0628\u0631\u0642"));
        assertEquals("\u0641\u0639\u0627\u0644", type.getText().toString());
        assertEquals(1, type.getIcon().getLevel());
        assertFalse(power.isActivated());
        assertEquals("\u06af\u0632\u0627\u0631\u0634\u0627\u062a \u0631\u0648\u0634\u0646",
                ((Button) activity.findViewById(R.id.txtReportStatus)).getText().toString());
    }

    @Test
    public void listenCallsTheDevice() throws Exception {
        openHome(Status::new);
        click(R.id.btnHeard);
        answer(R.id.btnSubmit);
        // Listen starts a call to the device's number and sends no SMS.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + NUMBER, call.getDataString());
        assertNull(sms().getLastSentTextMessageParams());
    }

    @Test
    public void helpIconShowsItsMessage() throws Exception {
        openHome(Status::new);
        // The help icon only shows a toast and opens no confirm dialog.
        click(R.id.btnHelpListen);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
                "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u0641\u0642\u0637"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensMessagesAndMoreAndBackGoesUp() throws Exception {
        openHome(Status::new);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.messages, 0);
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.messages);
        // navigateUp returns to home, which the reappearing btnActive confirms before the next
        // menu action.
        TestSupport.nav(activity).navigateUp();
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnActive) != null);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.more, 0);
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.more);
        TestSupport.nav(activity).navigateUp();
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnActive) != null);
        Toolbar home = activity.findViewById(R.id.toolbar);
        // The up arrow is found by type, so every ImageButton child in the toolbar gets clicked.
        for (int i = 0; i < home.getChildCount(); i++) {
            if (home.getChildAt(i) instanceof ImageButton) {
                home.getChildAt(i).performClick();
            }
        }
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.device);
    }
}
