package fingerprint;

/**
 * The bridge a provider hands to FingerprintHelper; FingerprintCallback passes the platform
 * events on to the listener of provider a.
 */
public class ProviderFingerprintCallback extends FingerprintHelper.AuthCallbackBridge {
    public final AuthenticationCallbackProvider a;

    public ProviderFingerprintCallback(AuthenticationCallbackProvider provider) {
        this.a = provider;
    }
}
