/*
 * Robolectric tests that drive the device list through the real MainActivity. They cover adding a
 * device with an icon and a SIM, editing one in place, cancelling or confirming a delete, opening
 * a device, input checks, the runtime-permission loop and the toolbar menu. Each test seeds the
 * database the way the app does with saved, which writes a device row and its status row through
 * the graph's DAO and repository. It then starts on the list with startOnList, which waits until
 * the adapter holds the expected row count. Results are read back through the adapter, view
 * holders, the navigation controller, toasts and direct SQL counts from count.
 */
package com.example.cityguard.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import alarm.ConfirmDialogFragment;
import app.device.DeviceAdapter;
import app.device.DeviceDao;
import app.device.DeviceStatusRepository;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;
import com.example.cityguard.utils.G;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device list, adding, editing, deleting and opening a device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {
    /**
     * The toast text the update screen shows when a field is left empty, compared verbatim.
     */
    private static final String FILL_IN = "\u0644\u0637\u0641\u0627\u064c \u0645\u0642\u0627\u062f\u06cc\u0631 \u0644\u0627\u0632\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";

    private DeviceDao dao;
    private DeviceStatusRepository statuses;

    @Before
    public void setUp() {
        // The current device lives in G.Companion and is shared across tests, so it is cleared
        // before any screen starts.
        G.Companion.setCurrentDevice(null);
        dao = TestSupport.graph().deviceDaoProvider.get();
        statuses = TestSupport.graph().deviceStatusRepositoryProvider.get();
        // A phone with one SIM, on subscription 7.
        sims().setActiveSubscriptionInfos(sim(7));
    }

    /**
     * Shadow of the app's SubscriptionManager, used to set which SIM subscriptions the update
     * screen can offer.
     */
    private static ShadowSubscriptionManager sims() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getSystemService(SubscriptionManager.class));
    }

    /**
     * A SubscriptionInfo that carries only the given subscription id; the tests' devices use that
     * same id as their SIM id, such as 7 or 9.
     */
    private static SubscriptionInfo sim(int id) {
        return ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(id).buildSubscriptionInfo();
    }

    @Test
    public void addedDeviceShowsFirstInTheList() throws Exception {
        Device old = saved(new Device("Shop", "0912000", 2, 7));
        MainActivity activity = startOnList(1);
        activity.findViewById(R.id.btnAddDevice).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.containerIcons) != null);
        // The icon container's children are tagged with type numbers as strings, so tag "3" makes
        // the saved device type 3.
        activity.findViewById(R.id.containerIcons).findViewWithTag("3").performClick();
        fillAndSave(activity, "Home", "0935111");

        // Waits for the list to refresh with both rows; the new device sorts ahead of the one
        // saved earlier.
        TestSupport.waitFor(() -> list(activity).size() == 2);
        assertEquals(R.id.device, TestSupport.nav(activity).getCurrentDestination().getId());
        Device added = list(activity).get(0);
        // With one active SIM on subscription 7, the spinner's only choice is stored as the SIM
        // id.
        assertEquals(Arrays.asList("Home", "0935111", 3, 7), Arrays.asList(added.getName(),
                added.getSimNumber(), added.getType(), added.getSimId()));
        assertEquals(old, list(activity).get(1));
        assertEquals("Home", name(row(activity, 0)));
        // Adding a device also writes a status row for its new id.
        assertEquals(1, statusRows(added.getId()));
    }

    @Test
    public void editChangesTheDeviceInPlace() throws Exception {
        // Two SIMs, so keeping subscription 9 shows that the screen picked the device's own SIM
        // and not simply the first one.
        sims().setActiveSubscriptionInfos(sim(7), sim(9));
        Device device = saved(new Device("Shop", "0912000", 2, 9));
        // Marks the device as opened, so the test can check that the edit also updates G's copy.
        G.Companion.setCurrentDevice(device);
        MainActivity activity = startOnList(1);
        row(activity, 0).findViewById(R.id.btnEditItemDevice).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.edtNameDevice) != null);
        assertEquals("Shop", ((EditText) activity.findViewById(R.id.edtNameDevice)).getText().toString());
        // Keeps the same SIM number and changes only the name.
        fillAndSave(activity, "Office", "0912000");

        // The list may briefly still show the old name, so the wait is on the new name rather than
        // on the row count.
        TestSupport.waitFor(() -> !list(activity).isEmpty() && "Office".equals(list(activity).get(0).getName()));
        assertEquals(1, list(activity).size());
        assertEquals("Office", name(row(activity, 0)));
        Device edited = list(activity).get(0);
        assertEquals(device.getId(), edited.getId());
        // Type and SIM stay as they were: the screen opens on the device's own icon and SIM.
        assertEquals(Arrays.asList(2, 9), Arrays.asList(edited.getType(), edited.getSimId()));
        // The opened device follows its edit.
        assertEquals(edited, G.Companion.getCurrentDevice());
        // Editing neither adds nor drops the status row.
        assertEquals(1, statusRows(device.getId()));
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheDeviceAndItsStatus() throws Exception {
        Device device = saved(new Device("Shop", "0912000", 2, 7));
        MainActivity activity = startOnList(1);

        // Cancel first: the dialog must close and leave both the device row and its status row in
        // place.
        confirmDelete(activity, R.id.btnCancel);
        TestSupport.waitFor(() -> dialog(activity) == null);
        assertEquals(1, list(activity).size());
        assertEquals(1, statusRows(device.getId()));

        // Submit removes the device and, as the count below shows, its status row too.
        confirmDelete(activity, R.id.btnSubmit);
        TestSupport.waitFor(() -> list(activity).isEmpty());
        assertEquals(0, statusRows(device.getId()));
    }

    @Test
    public void openingADeviceMakesItCurrentAndShowsHomeLater() throws Exception {
        Device device = saved(new Device("Shop", "0912000", 2, 7));
        MainActivity activity = startOnList(1);
        // The click sets the current device at once, but the screen is still the list afterwards.
        // Running 700 ms of main-looper time lets the delayed move to home happen.
        row(activity, 0).performClick();
        assertEquals(device, G.Companion.getCurrentDevice());
        assertEquals(R.id.device, TestSupport.nav(activity).getCurrentDestination().getId());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(R.id.home, TestSupport.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void emptyNameSavesNothingAndSaysSo() throws Exception {
        MainActivity activity = startOnList(0);
        activity.findViewById(R.id.btnAddDevice).performClick();
        // A name of only spaces counts as empty.
        fillAndSave(activity, "  ", "0935111");

        TestSupport.waitFor(() -> FILL_IN.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.updateDevice, TestSupport.nav(activity).getCurrentDestination().getId());
        // The second button only goes back.
        activity.findViewById(R.id.btnEditDevice).performClick();
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.device);
        // Checked straight in the devices table: nothing was written.
        assertEquals(0, count("SELECT COUNT(*) FROM devices"));
    }

    @Test
    public void withNoActiveSimSaveStaysAndSavesNothing() throws Exception {
        // With no active subscriptions the SIM spinner never gets a selection, so fillAndSave's
        // wait would never end; the fields are filled by hand instead.
        sims().setActiveSubscriptionInfos();
        MainActivity activity = startOnList(0);
        activity.findViewById(R.id.btnAddDevice).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnUpdateDevice) != null);
        ((EditText) activity.findViewById(R.id.edtNameDevice)).setText("Shop");
        ((EditText) activity.findViewById(R.id.edtSimNumber)).setText("0935111");
        activity.findViewById(R.id.btnUpdateDevice).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(R.id.updateDevice, TestSupport.nav(activity).getCurrentDestination().getId());
        assertEquals(0, count("SELECT COUNT(*) FROM devices"));
    }

    @Test
    public void asksForTheMissingPermissionsUntilGranted() {
        // READ_SMS and SEND_SMS are already granted, so the request must list only the other three
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.SEND_SMS);
        MainActivity activity = startOnList(0);
        // The check runs 300 ms after the list screen is created.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertArrayEquals(new String[]{Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // A denial asks again; a grant ends the asking.
        ShadowActivity.PermissionsRequest first = answer(activity, PackageManager.PERMISSION_DENIED);
        // After a denial the app asks again with a new request for the same permissions.
        ShadowActivity.PermissionsRequest second = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, second);
        assertArrayEquals(first.requestedPermissions, second.requestedPermissions);
        // Grants them in the shadow too, so any check after the answer finds nothing missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(second.requestedPermissions);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        // No new request follows the grant: the last request is still the second one.
        assertSame(second, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void toolbarMenuOpensSettingsAndAbout() {
        MainActivity activity = startOnList(0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when a menu item with that id handled the
        // action.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.settings, 0));
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.settings);

        TestSupport.nav(activity).navigateUp();
        TestSupport.waitFor(() -> activity.findViewById(R.id.btnAddDevice) != null);
        // Looked up again after navigating back, so the menu used belongs to the list now on
        // screen.
        toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.about_us, 0));
        TestSupport.waitFor(() -> TestSupport.nav(activity).getCurrentDestination().getId() == R.id.aboutUs);
    }

    /** The user's answer to the last permission request, for all it asked. */
    private static ShadowActivity.PermissionsRequest answer(MainActivity activity, int result) {
        // Builds one result per requested permission and hands them to the activity's callback
        // under the request's own code. It then idles the main looper so any follow-up request is
        // posted before the answered request is returned.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(getMainLooper()).idle();
        return request;
    }

    /** A device saved as the app saves one: its row and its status row. */
    private Device saved(Device device) throws Exception {
        // The generated id is set on the device before the status row is built, because Status
        // takes the device id. Tests then compare this object with list entries.
        device.setId(TestSupport.await(cont -> dao.insert(device, cont)));
        TestSupport.await(cont -> statuses.saveStatus(new Status(device.getId()), cont));
        return device;
    }

    private MainActivity startOnList(int rows) {
        MainActivity activity = TestSupport.start();
        // Waits until the list view exists and its adapter holds exactly the given number of rows,
        // so the test starts only after the database load has reached the screen.
        TestSupport.waitFor(() -> activity.findViewById(R.id.rvDevices) != null && list(activity).size() == rows);
        return activity;
    }

    private static List<Device> list(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvDevices);
        // Before the RecyclerView exists this gives an empty list, so waits can poll it while the
        // screen is still coming up.
        return rv == null ? Collections.emptyList() : ((DeviceAdapter) rv.getAdapter()).getCurrentList();
    }

    private static View row(MainActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rvDevices);
        // A view holder exists only for a laid-out position, so this waits for it. It expects the
        // RecyclerView to be present already.
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txtNameItemDevice)).getText().toString();
    }

    /** Types into the update screen once its SIM list is in, and presses save. */
    private static void fillAndSave(MainActivity activity, String name, String sim) {
        // The spinner has no selected item until the SIM list loads, so the wait makes sure a SIM
        // is chosen before typing and saving.
        TestSupport.waitFor(() -> activity.findViewById(R.id.spinnerSimTypeDevice) != null
                && ((Spinner) activity.findViewById(R.id.spinnerSimTypeDevice)).getSelectedItem() != null);
        ((EditText) activity.findViewById(R.id.edtNameDevice)).setText(name);
        ((EditText) activity.findViewById(R.id.edtSimNumber)).setText(sim);
        activity.findViewById(R.id.btnUpdateDevice).performClick();
    }

    private static void confirmDelete(MainActivity activity, int button) {
        row(activity, 0).findViewById(R.id.btnDeleteItemDevice).performClick();
        // The dialog fragment and its view can appear later than the click, so the wait covers
        // both before the button is looked up in the dialog's view.
        TestSupport.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        dialog(activity).requireView().findViewById(button).performClick();
    }

    private static ConfirmDialogFragment dialog(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the screen now shown in the nav host. The confirm
        // dialog is searched for among its child fragments, and the method gives null once the
        // dialog is gone, which the cancel check relies on.
        Fragment list = host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment f : list.getChildFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) f;
            }
        }
        return null;
    }

    private static int statusRows(Long id) {
        // Counts the status rows stored under the device id, as written by saved or by the app.
        return count("SELECT COUNT(*) FROM status WHERE id = ?", id);
    }

    private static int count(String sql, Object... args) {
        // Runs raw SQL on the app database's readable connection and returns column 0 of the first
        // row. It is meant for COUNT(*) queries, which always return one row, and
        // try-with-resources closes the cursor.
        try (Cursor c = TestSupport.graph().appDatabaseProvider.get().getOpenHelper().getReadableDatabase().query(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
