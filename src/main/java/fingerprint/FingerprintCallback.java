/*
 * Receives platform fingerprint authentication events and forwards each to the listener held by
 * the bridge's callbackProvider. Errors, failures and successes go straight to that listener,
 * while help text is stored as live data in the listener's view model. On success the platform
 * crypto object is converted twice: first into a FingerprintHelper.CryptoWrapper, then into a
 * BiometricPrompt.CryptoObject.
 */
package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.MutableLiveData;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Adapts platform fingerprint callbacks to the bridge. Every method casts the bridge to
 * ProviderFingerprintCallback, so a bridge of any other subclass throws ClassCastException on the
 * first event.
 */
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Fixed at construction; every callback reaches the listener through it.
     */
    public final FingerprintHelper.AuthCallbackBridge bridge;

    public FingerprintCallback(FingerprintHelper.AuthCallbackBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((ProviderFingerprintCallback) bridge).callbackProvider.listener.onError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationFailed() {
        ((ProviderFingerprintCallback) bridge).callbackProvider.listener.onFailure();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // The listener must be a BiometricViewModel.CallbackListener, or this cast throws
        // ClassCastException.
        BiometricViewModel.CallbackListener listener = (BiometricViewModel.CallbackListener) ((ProviderFingerprintCallback) bridge).callbackProvider.listener;
        // When listener.viewModelRef.get() returns null, the help text is dropped.
        if (listener.viewModelRef.get() != null) {
            BiometricViewModel viewModel = listener.viewModelRef.get();
            // The help LiveData is created lazily on the first help message.
            if (viewModel.authenticationHelpMessage == null) {
                viewModel.authenticationHelpMessage = new MutableLiveData<>();
            }
            BiometricViewModel.updateValue(viewModel.authenticationHelpMessage, helpString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // A result with no crypto object yields a null wrapper, and the success result then
        // carries a null CryptoObject.
        FingerprintHelper.CryptoWrapper crypto = FingerprintHelper.FingerprintApi.wrapCryptoObject(
                FingerprintHelper.FingerprintApi.extractCryptoObject(result));
        ProviderFingerprintCallback provider = (ProviderFingerprintCallback) bridge;
        BiometricPrompt.CryptoObject cryptoObject = null;
        // Cipher is preferred, then signature, then mac. wrapCryptoObject builds the wrapper from
        // a single non-null part, so exactly one branch matches.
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
        provider.callbackProvider.listener.onSuccess(
                new AuthenticationResult(cryptoObject, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
    }
}
