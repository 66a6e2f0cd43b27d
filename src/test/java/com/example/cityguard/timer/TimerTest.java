/*
 * Robolectric checks of the timer screen, which books daily AlarmManager alarms that text a
 * device. openTimer stores a device and a status, makes the device current and walks through home
 * and more to the timer. The switch books or cancels both alarms and writes TIMER_IS_ENABLE. The
 * two alarms are told apart by their ORDER extra, compared with Order's ordinal. Firing the ON or
 * OFF alarm must send *16# or *17# through the device's SIM. Stored times are JSON strings under
 * START_TIME and END_TIME.
 */
package com.example.cityguard.timer;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;
import com.example.cityguard.device.Device;
import com.example.cityguard.device.Status;
import com.example.cityguard.utils.G;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private static final String NUMBER = "09120000001";
    private static final int SIM = 2;
    /**
     * One day in milliseconds (86,400,000); it bounds how far ahead a booked alarm may lie.
     */
    private static final long DAY = AlarmManager.INTERVAL_DAY;
    private MainActivity activity;
    private long deviceId;

    @Before
    public void reset() {
        G.Companion.setCurrentDevice(null);
        G.secondsSinceLastSms = 50;
        // Cleared so that lastSms() is null until this test sends something.
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM)).clearLastSentTextMessageParams();
    }

    @Test
    public void switchOnBooksBothAlarmsOfTheDeviceAndOffCancelsThem() throws Exception {
        openTimer();
        // The time rows are disabled while the timer is off.
        assertFalse(activity.findViewById(R.id.containerStartTime).isEnabled());
        // Taken before the click, so each booked trigger must fall in [before, before + DAY).
        long before = now();
        clickSwitch();
        assertEquals(2, alarms().size());
        // With nothing stored, the expected defaults are 20:00 for ON and 23:00 for OFF.
        assertNext(alarm(Order.ON).triggerAtTime, 20, 0, before);
        assertNext(alarm(Order.OFF).triggerAtTime, 23, 0, before);
        Intent on = shadowOf(alarm(Order.ON).operation).getSavedIntent();
        // Defaults of -1 make a missing extra fail instead of matching by chance.
        assertEquals(deviceId, on.getLongExtra("ID", -1));
        assertEquals(NUMBER, on.getStringExtra("NUMBER"));
        assertEquals(SIM, on.getIntExtra("SIM_ID", -1));
        assertTrue(activity.findViewById(R.id.containerStartTime).isEnabled());
        assertTrue(prefs().getBoolean("TIMER_IS_ENABLE", false));

        clickSwitch();
        // Turning the switch off cancels both alarms and stores false.
        assertTrue(alarms().isEmpty());
        assertFalse(prefs().getBoolean("TIMER_IS_ENABLE", true));
    }

    @Test
    public void pickedStartTimeIsStoredShownAndBooked() throws Exception {
        openTimer();
        clickSwitch();
        long before = now();
        activity.findViewById(R.id.containerStartTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 6:05 and pressing OK is the same as the user picking that time.
        picker.updateTime(6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        // The pick is stored as hour/minute JSON and shown zero-padded as "06:05".
        assertEquals("{\"hour\":6,\"minute\":5}", prefs().getString("START_TIME", null));
        assertEquals("06:05", ((TextView) activity.findViewById(R.id.txtStartTime)).getText().toString());
        assertNext(alarm(Order.ON).triggerAtTime, 6, 5, before);
    }

    @Test
    public void onAlarmSendsStarSixteenThroughItsSimAndBooksTheNextDay() throws Exception {
        openTimer();
        clickSwitch();
        long before = now();
        // send() fires the ON alarm's PendingIntent as the system would at trigger time.
        alarm(Order.ON).operation.send();
        TestSupport.waitFor(() -> lastSms() != null);
        assertEquals("*16#", lastSms().getText());
        assertEquals(NUMBER, lastSms().getDestinationAddress());
        long next = alarm(Order.ON).triggerAtTime;
        // The new ON trigger must lie one day after a moment between before and now(), so it is
        // counted from the firing time and not from the stored 20:00; the range covers the time
        // the test itself takes.
        assertTrue(next >= before + DAY && next <= now() + DAY);
    }

    @Test
    public void withTheTimerOffTheAlarmSendsNothing() throws Exception {
        openTimer();
        clickSwitch();
        // The intent is kept while the timer is on, then delivered directly after the switch is
        // off, so the receiver must check the stored state itself.
        Intent alarm = shadowOf(alarm(Order.ON).operation).getSavedIntent();
        clickSwitch();
        activity.sendBroadcast(alarm);
        TestSupport.waitFor(() -> true);
        assertNull(lastSms());
        // Such a delivery must not book a new alarm either.
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void endAlarmSendsStarSeventeen() throws Exception {
        openTimer();
        clickSwitch();
        alarm(Order.OFF).operation.send();
        TestSupport.waitFor(() -> lastSms() != null);
        assertEquals("*17#", lastSms().getText());
    }

    @Test
    public void reopenedScreenShowsTheStoredTimesAndStateWithoutBooking() throws Exception {
        // commit() writes synchronously, so the screen reads these values when it opens.
        prefs().edit().putBoolean("TIMER_IS_ENABLE", true)
                .putString("START_TIME", "{\"hour\":7,\"minute\":5}")
                .putString("END_TIME", "{\"hour\":22,\"minute\":30}").commit();
        openTimer();
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switchActive)).isChecked());
        assertTrue(activity.findViewById(R.id.containerEndTime).isEnabled());
        assertEquals("07:05", ((TextView) activity.findViewById(R.id.txtStartTime)).getText().toString());
        assertEquals("22:30", ((TextView) activity.findViewById(R.id.txtEndTime)).getText().toString());
        // Reopening restores the switch and the times but books no alarms.
        assertTrue(alarms().isEmpty());
    }

    private void openTimer() throws InterruptedException {
        activity = TestSupport.start();
        Device device = new Device("Home", NUMBER, 0, SIM);
        // A six-digit id: its joined alarm codes pass Int.MAX_VALUE.
        device.setId(123456L);
        deviceId = TestSupport.await(c -> TestSupport.graph().deviceDaoProvider.get().insert(device, c));
        // The id the DAO returns replaces the preset one on the device and in deviceId.
        device.setId(deviceId);
        TestSupport.await(c -> TestSupport.graph().deviceStatusRepositoryProvider.get().saveStatus(new Status(deviceId), c));
        G.Companion.setCurrentDevice(device);
        TestSupport.nav(activity).navigate(R.id.action_device_to_home);
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnActive) != null);
        TestSupport.nav(activity).navigate(R.id.action_home_to_more);
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnTimerSettings) != null);
        activity.findViewById(R.id.btnTimerSettings).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.switchActive) != null);
    }

    private void clickSwitch() {
        activity.findViewById(R.id.switchActive).performClick();
        TestSupport.waitFor(() -> true);
    }

    private static SharedPreferences prefs() {
        // The same preferences the app's store uses, so tests read and write what the screen
        // reads.
        return TestSupport.graph().preferenceStoreProvider.get().prefs;
    }

    private static List<ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static ScheduledAlarm alarm(Order order) {
        for (ScheduledAlarm alarm : alarms()) {
            // ORDER holds an Order ordinal, and an alarm without it reads -1, which matches no
            // order.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("ORDER", -1) == order.ordinal()) {
                return alarm;
            }
        }
        // Fails the test with the missing order's name.
        throw new AssertionError("no " + order + " alarm");
    }

    private static TextSmsParams lastSms() {
        return shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM)).getLastSentTextMessageParams();
    }

    private static long now() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /** The alarm is at hour:minute, the next time that comes after the given moment. */
    private static void assertNext(long trigger, int hour, int minute, long after) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(trigger);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertTrue(trigger >= after && trigger < after + DAY);
    }
}
