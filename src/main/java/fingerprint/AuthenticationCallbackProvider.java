package fingerprint;

/**
 * Holds the listener c that authentication events are passed on to.
 */
public class AuthenticationCallbackProvider {
    public final Listener c;

    public AuthenticationCallbackProvider(Listener listener) {
        this.c = listener;
    }

    /**
     * Receives authentication events; each does nothing unless overridden.
     * a is an error, b a rejected attempt, c a success.
     */
    public static class Listener {
        public void a(int errorCode, CharSequence errorMessage) {
        }

        public void b() {
        }

        public void c(AuthenticationResult result) {
        }
    }
}
