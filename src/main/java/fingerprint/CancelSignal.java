/*
 * Keeps the platform CancellationSignal behind Object-typed helpers: Api.create builds one and
 * Api.cancel cancels it.
 */
package fingerprint;

import android.os.CancellationSignal;

/**
 * Cancellation state shared with the platform: signalObject holds the platform
 * CancellationSignal once one is created, canceled records a request made before that.
 */
public final class CancelSignal {
    public boolean canceled;
    public Object signalObject;

    public static class Api {
        public static Object create() {
            return new CancellationSignal();
        }

        /**
         * Throws ClassCastException when handed anything but a CancellationSignal.
         */
        public static void cancel(Object cancellationSignal) {
            ((CancellationSignal) cancellationSignal).cancel();
        }
    }
}
