/*
 * Carries the outcome of a successful authentication to a listener's onSuccess; both values are
 * fixed when the object is built.
 */
package fingerprint;

import androidx.biometric.BiometricPrompt;

/**
 * A successful authentication: the crypto object used, if any, and how the user authenticated
 * (2 = with a biometric).
 */
public final class AuthenticationResult {
    public final BiometricPrompt.CryptoObject cryptoObject;
    public final int authenticationType;

    public AuthenticationResult(BiometricPrompt.CryptoObject cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }
}
