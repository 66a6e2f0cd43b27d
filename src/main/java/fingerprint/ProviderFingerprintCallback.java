/*
 * Ties the fingerprint callback bridge to one AuthenticationCallbackProvider, kept in a final
 * field set at construction.
 */
package fingerprint;

/**
 * The bridge a provider hands to FingerprintHelper; FingerprintCallback passes the platform
 * events on to the listener of its callback provider.
 */
public class ProviderFingerprintCallback extends FingerprintHelper.AuthCallbackBridge {
    public final AuthenticationCallbackProvider callbackProvider;

    public ProviderFingerprintCallback(AuthenticationCallbackProvider provider) {
        this.callbackProvider = provider;
    }
}
