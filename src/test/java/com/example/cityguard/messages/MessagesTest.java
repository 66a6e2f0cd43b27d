/*
 * Robolectric checks of a device's message list. Each test starts the app and writes SMS rows into
 * the inbox provider. openMessages then stores a device and a status for it, makes it G's current
 * device, and navigates from the device screen through home to messages. The list must hold only
 * rows whose address equals the device number, newest date first. When none match, the no-message
 * text must show.
 */
package com.example.cityguard.messages;

import android.content.ContentValues;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;
import com.example.cityguard.device.Device;
import com.example.cityguard.device.Status;
import com.example.cityguard.utils.G;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Rows sent from this address belong to the device that openMessages creates; any other
     * address must stay out of the list.
     */
    private static final String NUMBER = "09120000001";
    private MainActivity activity;

    @Before
    public void reset() {
        // These fields are static, so each test resets them to the same start values rather than
        // inheriting another test's.
        G.Companion.setCurrentDevice(null);
        G.secondsSinceLastSms = 50;
    }

    @Test
    public void showsTheDeviceMessagesNewestFirstAndNoOthers() throws Exception {
        activity = TestSupport.start();
        // The dates give the order: "new" (2000) must come before "old" (1000), and "other" (3000)
        // is newest but must be left out.
        sms(NUMBER, "old", 1_000);
        sms("09129999999", "other", 3_000);
        sms(NUMBER, "new", 2_000);
        openMessages();
        RecyclerView list = activity.findViewById(R.id.rvMessages);
        // The list fills asynchronously; a count of exactly 2 also proves that the foreign row was
        // filtered out.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        assertEquals("new", body(list, 0));
        assertEquals("old", body(list, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoMessage).getVisibility());
    }

    @Test
    public void showsNoMessageTextWhenTheDeviceSentNone() throws Exception {
        activity = TestSupport.start();
        sms("09129999999", "other", 3_000);
        openMessages();
        TestSupport.waitFor(() -> activity.findViewById(R.id.txtNoMessage).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvMessages)).getChildCount());
    }

    @Test
    public void toolbarBackGoesUpToHome() throws Exception {
        activity = TestSupport.start();
        openMessages();
        TestSupport.waitFor(() -> activity.findViewById(R.id.txtNoMessage).getVisibility() == View.VISIBLE);
        // Searching from the messages screen's parent finds this screen's toolbar rather than the
        // first view with that id anywhere in the activity.
        View screen = (View) activity.findViewById(R.id.rvMessages).getParent();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Clicking every ImageButton child reaches the navigation (up) icon, which must lead to
        // home.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.home);
    }

    private void openMessages() throws InterruptedException {
        Device device = new Device("Home", NUMBER, 0, 1);
        // The DAO answers through a callback; await blocks until it does and returns the new row
        // id, which is then written back into the same Device object.
        long id = TestSupport.await(c -> TestSupport.graph().deviceDaoProvider.get().insert(device, c));
        device.setId(id);
        // A status row for that id is saved before home opens.
        TestSupport.await(c -> TestSupport.graph().deviceStatusRepositoryProvider.get().saveStatus(new Status(id), c));
        G.Companion.setCurrentDevice(device);
        TestSupport.nav(activity).navigate(R.id.action_device_to_home);
        // Home must be on screen before the next action, which starts from home.
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnActive) != null);
        TestSupport.nav(activity).navigate(R.id.action_home_to_messages);
        TestSupport.waitFor(() -> activity.findViewById(R.id.rvMessages) != null);
    }

    private void sms(String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        // Writes an inbox row with the address, body and date columns that the list reads.
        activity.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
    }

    private static String body(RecyclerView list, int position) {
        // Child order matches adapter order here because the list holds only two short items.
        return ((TextView) list.getChildAt(position).findViewById(R.id.txtBody)).getText().toString();
    }
}
