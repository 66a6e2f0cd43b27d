/*
 * Pairs one authentication listener with the provider that hands it out; the listener is fixed
 * when the provider is built, and a Listener subclass picks which of the error, failure and
 * success events it handles.
 */
package fingerprint;

/**
 * Holds the listener that authentication events are passed on to.
 */
public class AuthenticationCallbackProvider {
    public final Listener listener;

    public AuthenticationCallbackProvider(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives authentication events; each does nothing unless overridden.
     */
    public static class Listener {
        public void onError(int errorCode, CharSequence errorMessage) {
        }

        public void onFailure() {
        }

        public void onSuccess(AuthenticationResult result) {
        }
    }
}
