/*
 * Robolectric checks of the app password screen, which is opened on first run from the device
 * list's toolbar menu. submit fills both fields and presses the button, and savedPassword reads
 * the stored value back through ConfigDao. A valid pair must be saved, and a restarted app must
 * then start at login and let that password through to the device list. A password shorter than 6
 * characters, or two fields that differ, must show their toast, keep the screen open and store
 * nothing.
 */
package com.example.cityguard.settings;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;
import com.example.cityguard.config.ConfigDao;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.cityguard.TestSupport.destination;
import static com.example.cityguard.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void validPasswordIsSavedAndThenPassesTheLogin() throws Exception {
        MainActivity activity = openSettings();
        // The repeat has spaces around it, yet the pair must match and "123456" must be stored, so
        // surrounding whitespace is not counted.
        submit(activity, "123456", " 123456 ");
        TestSupport.waitFor(() -> destination(activity) == R.id.device);
        assertEquals("رمز عبور با موفقیت ذخیره شد", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", savedPassword());

        // A second start in the same test sees the stored password and must open at login.
        MainActivity restarted = TestSupport.start();
        // Checked without waiting: login must be the start destination right after launch.
        assertEquals(R.id.login, destination(restarted));
        TestSupport.waitFor(() -> view(restarted, R.id.btnLogin) != null);
        ((EditText) view(restarted, R.id.edtPassword)).setText("123456");
        view(restarted, R.id.btnLogin).performClick();
        TestSupport.waitFor(() -> destination(restarted) == R.id.device);
    }

    @Test
    public void shortPasswordShowsItsMessageAndSavesNothing() throws Exception {
        MainActivity activity = openSettings();
        // Five characters, one under the minimum of 6 that the message names.
        submit(activity, "12345", "12345");
        TestSupport.waitFor(() -> "طول رمز عبور حداقل 6 کاراکتر باشد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.settings, destination(activity));
        // isEmpty accepts both null and "", so either counts as nothing saved.
        assertTrue(TextUtils.isEmpty(savedPassword()));
    }

    @Test
    public void differingPasswordsShowTheirMessageAndSaveNothing() throws Exception {
        MainActivity activity = openSettings();
        submit(activity, "123456", "123457");
        TestSupport.waitFor(() -> "رمزهای عبور یکسان نیستند".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.settings, destination(activity));
        assertTrue(TextUtils.isEmpty(savedPassword()));
    }

    /** First run: the device list, then Settings from its menu. */
    private static MainActivity openSettings() {
        MainActivity activity = TestSupport.start();
        TestSupport.waitFor(() -> view(activity, R.id.toolbar) != null);
        ((Toolbar) view(activity, R.id.toolbar)).getMenu().performIdentifierAction(R.id.settings, 0);
        TestSupport.waitFor(() -> destination(activity) == R.id.settings && view(activity, R.id.btnSubmit) != null);
        // The screen focuses the first field a moment after it shows; the user types after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return activity;
    }

    private static void submit(MainActivity activity, String password, String again) {
        ((EditText) view(activity, R.id.edtAppPass)).setText(password);
        ((EditText) view(activity, R.id.edtAppPass2)).setText(again);
        view(activity, R.id.btnSubmit).performClick();
    }

    private static String savedPassword() throws InterruptedException {
        ConfigDao dao = TestSupport.graph().configDaoProvider.get();
        // getPassword answers through a callback; await blocks until it does and returns the
        // value.
        return TestSupport.await(c -> dao.getPassword(c));
    }
}
