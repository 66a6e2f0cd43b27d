package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.MutableLiveData;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Adapts platform fingerprint callbacks to the bridge. Every method casts the bridge to a_2, so a
 * bridge of any other subclass throws ClassCastException on the first event.
 */
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    public final FingerprintHelper.AuthCallbackBridge bridge;

    public FingerprintCallback(FingerprintHelper.AuthCallbackBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((ProviderFingerprintCallback) bridge).a.c.a(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        ((ProviderFingerprintCallback) bridge).a.c.b();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help text bypasses the listener's own methods and is written straight into the view
        // model's live data.
        BiometricViewModel.CallbackListener listener = (BiometricViewModel.CallbackListener) ((ProviderFingerprintCallback) bridge).a.c;
        // When listener.a.get() returns null, the help text is dropped.
        if (listener.a.get() != null) {
            BiometricViewModel viewModel = listener.a.get();
            // The live data is created on the first help message, so readers must handle it being
            // null before then.
            if (viewModel.u == null) {
                viewModel.u = new MutableLiveData<>();
            }
            BiometricViewModel.r(viewModel.u, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintHelper.AuthCallbackBridge callback = bridge;
        FingerprintHelper.CryptoWrapper crypto = FingerprintHelper.FingerprintApi.wrapCryptoObject(
                FingerprintHelper.FingerprintApi.extractCryptoObject(result));
        ProviderFingerprintCallback provider = (ProviderFingerprintCallback) callback;
        BiometricPrompt.CryptoObject cryptoObject = null;
        // Only the first non-null of cipher, signature and mac is carried over, in that order.
        // With none, or with no crypto object at all, the result holds a null crypto object.
        if (crypto != null) {
            Cipher cipher = crypto.cipher;
            if (cipher != null) {
                cryptoObject = new BiometricPrompt.CryptoObject(cipher);
            } else {
                Signature signature = crypto.signature;
                if (signature != null) {
                    cryptoObject = new BiometricPrompt.CryptoObject(signature);
                } else {
                    Mac mac = crypto.mac;
                    if (mac != null) {
                        cryptoObject = new BiometricPrompt.CryptoObject(mac);
                    }
                }
            }
        }
        // 2 = authenticated with a biometric
        AuthenticationResult authenticationResult =
                new AuthenticationResult(cryptoObject, 2);
        provider.a.c.c(authenticationResult);
    }
}
