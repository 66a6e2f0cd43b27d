/*
 * Robolectric tests of the lock screen. They cover password login with its empty and
 * wrong-password errors, the first run without a password, and fingerprint login through
 * BiometricPrompt: success, an error, an unrecognized finger, no enrolled finger and no hardware.
 * startLocked waits for the database's first config row, saves the password and starts the app,
 * which must then open on the login destination. A successful login is checked by the move to the
 * device list and by the matched config being stored under the Config preference key.
 */
package com.example.cityguard.login;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.example.cityguard.TestSupport;
import com.example.cityguard.config.ConfigDao;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import static com.example.cityguard.TestSupport.destination;
import static com.example.cityguard.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void rightPasswordOpensTheDeviceList() throws Exception {
        MainActivity activity = startLocked("secret1");
        // Spaces around the password are accepted, so the input is matched without them.
        login(activity, " secret1 ");
        TestSupport.waitFor(() -> destination(activity) == R.id.device);
        // The config the login matched is kept as JSON for the rest of the app.
        assertTrue(storedConfig(), storedConfig().contains("secret1"));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() throws Exception {
        MainActivity activity = startLocked("secret1");
        login(activity, "secret2");
        TestSupport.waitFor(() -> error(activity) != null);
        // The error appears on the password field's TextInputLayout, and the screen stays on
        // login.
        assertEquals(activity.getString(R.string.wrong_password), error(activity));
        assertEquals(R.id.login, destination(activity));
    }

    @Test
    public void emptyPasswordAsksForOne() throws Exception {
        MainActivity activity = startLocked("secret1");
        // Blank input gives the enter-password error rather than the wrong-password one.
        login(activity, "   ");
        TestSupport.waitFor(() -> error(activity) != null);
        assertEquals(activity.getString(R.string.enter_password), error(activity));
        assertEquals(R.id.login, destination(activity));
    }

    @Test
    public void firstRunOpensOnTheDeviceList() {
        // No password was saved here, so the app skips the lock and opens on the device list.
        MainActivity activity = TestSupport.start();
        assertEquals(R.id.device, destination(activity));
    }

    @Test
    public void fingerprintOpensTheDeviceList() throws Exception {
        biometrics().setCanAuthenticate(true);
        MainActivity activity = startLocked("secret1");
        view(activity, R.id.btnFingerprint).performClick();
        TestSupport.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Runs the shadow prompt's success callback, as if a finger matched.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestSupport.waitFor(() -> destination(activity) == R.id.device);
        // The login task keeps the config as the password login does.
        TestSupport.waitFor(() -> storedConfig().contains("secret1"));
    }

    @Test
    public void rejectedFingerprintKeepsTheLock() throws Exception {
        biometrics().setCanAuthenticate(true);
        MainActivity activity = startLocked("secret1");
        view(activity, R.id.btnFingerprint).performClick();
        TestSupport.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "locked out");
        // Runs 3 s of delayed work, so any late navigation would already have happened before the
        // check.
        settle();
        assertEquals(R.id.login, destination(activity));
    }

    @Test
    public void anUnrecognizedFingerprintRunsTheFailureCallbackAndCanBeRetried() throws Exception {
        biometrics().setCanAuthenticate(true);
        MainActivity activity = startLocked("secret1");
        view(activity, R.id.btnFingerprint).performClick();
        TestSupport.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // One failed attempt leaves the session open; the toast shows the failure callback ran,
        // and the same session then succeeds.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(R.id.login, destination(activity));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestSupport.waitFor(() -> destination(activity) == R.id.device);
    }

    @Test
    public void noFingerprintEnrolledTellsTheUserAndStays() throws Exception {
        // The shadow answers canAuthenticate with the type it was given when that is no authenticator.
        biometrics().setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        MainActivity activity = startLocked("secret1");
        view(activity, R.id.btnFingerprint).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Compared verbatim with the app's no-enrolled-finger message.
        assertEquals("هیچ اثر انگشتی روی گوشی ثبت نشده است", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals(R.id.login, destination(activity));
    }

    @Test
    public void withoutFingerprintHardwareTheLoginStays() throws Exception {
        // With canAuthenticate false, no prompt is shown and nothing navigates.
        biometrics().setCanAuthenticate(false);
        MainActivity activity = startLocked("secret1");
        view(activity, R.id.btnFingerprint).performClick();
        settle();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals(R.id.login, destination(activity));
    }

    /** Sets the app password once the first config row is there, then starts the app. */
    private static MainActivity startLocked(String password) throws Exception {
        ConfigDao dao = TestSupport.graph().configDaoProvider.get();
        // Waits for the config row the database creates in the background, because the password is
        // saved into that row. The password is saved before the app starts so that it opens
        // locked.
        TestSupport.waitFor(() -> {
            try {
                // The type witness gives await a String result for this lambda.
                return TestSupport.<String>await(c -> dao.getPassword(c)) != null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        TestSupport.await(c -> dao.savePassword(password, c));
        MainActivity activity = TestSupport.start();
        assertEquals(R.id.login, destination(activity));
        TestSupport.waitFor(() -> view(activity, R.id.btnLogin) != null);
        return activity;
    }

    private static String storedConfig() {
        // Reads the preference store's Config string, with an empty string when nothing was
        // stored.
        return TestSupport.graph().preferenceStoreProvider.get().prefs.getString("Config", "");
    }

    /** Lets the main thread run everything posted, delayed ones too. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static ShadowBiometricManager biometrics() {
        // Reaches the shadow of the BiometricManager system service so each test can set what
        // canAuthenticate answers.
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
    }

    private static void login(MainActivity activity, String password) {
        ((EditText) view(activity, R.id.edtPassword)).setText(password);
        view(activity, R.id.btnLogin).performClick();
    }

    private static String error(MainActivity activity) {
        CharSequence text = ((TextInputLayout) view(activity, R.id.tilPassword)).getError();
        // Null while the layout shows no error, which is the condition the tests wait on.
        return text == null ? null : text.toString();
    }
}
