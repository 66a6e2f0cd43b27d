/*
 * Wraps the platform FingerprintManager for enrolment checks, hardware checks and authentication.
 * Below API 23, or when no manager is available, it returns false or does nothing. Crypto objects
 * travel as CryptoWrapper values and are converted to and from the platform type by
 * FingerprintApi, whose methods take Object parameters and cast them. authenticate links a
 * CancelSignal to a platform CancellationSignal and routes results through a FingerprintCallback
 * built around the given bridge.
 */
package fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;


@Deprecated
public class FingerprintHelper {

    /**
     * Used on each call to look up the FingerprintManager; the manager is not cached.
     */
    public final Context context;

    public FingerprintHelper(@NonNull Context context) {
        this.context = context;
    }


    /**
     * Carries one crypto primitive: each constructor sets its own field and nulls the other two.
     */
    public static class CryptoWrapper {
        public final Cipher cipher;
        public final Signature signature;
        public final Mac mac;

        public CryptoWrapper(@NonNull Signature signature) {
            this.signature = signature;
            this.cipher = null;
            this.mac = null;
        }

        public CryptoWrapper(@NonNull Cipher cipher) {
            this.cipher = cipher;
            this.signature = null;
            this.mac = null;
        }

        public CryptoWrapper(@NonNull Mac mac) {
            this.mac = mac;
            this.cipher = null;
            this.signature = null;
        }
    }

    public static class FingerprintApi {
        /**
         * On API 23 itself this returns the service without checking the feature. Above 23 it
         * returns the service only when the package manager reports FEATURE_FINGERPRINT, and below
         * 23 it returns null. For example, API 28 on a device without the feature gets null.
         */
        @Nullable
        public static FingerprintManager getFingerprintManager(@NonNull Context context) {
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.M
                    || (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M
                    && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))) {
                return context.getSystemService(FingerprintManager.class);
            }

            return null;
        }

        /**
         * Takes Object and casts it, so passing anything but a FingerprintManager throws
         * ClassCastException.
         */
        public static boolean hasEnrolled(@NonNull Object fingerprintManager) {
            return ((FingerprintManager) fingerprintManager).hasEnrolledFingerprints();
        }

        public static boolean isHardwareAvailable(@NonNull Object fingerprintManager) {
            return ((FingerprintManager) fingerprintManager).isHardwareDetected();
        }

        /**
         * cryptoObject must be null or a FingerprintManager.CryptoObject, and
         * authenticationCallback must be a FingerprintManager.AuthenticationCallback, or the casts
         * throw.
         */
        public static void startAuthenticate(
                @NonNull Object fingerprintManager,
                @Nullable Object cryptoObject,
                @Nullable CancellationSignal cancellationSignal,
                int flags,
                @NonNull Object authenticationCallback,
                @Nullable Handler handler) {
            ((FingerprintManager) fingerprintManager).authenticate(
                    ((FingerprintManager.CryptoObject) cryptoObject),
                    cancellationSignal,
                    flags,
                    (FingerprintManager.AuthenticationCallback) authenticationCallback,
                    handler
            );
        }

        @Nullable
        public static FingerprintManager.CryptoObject extractCryptoObject(@NonNull Object result) {
            return ((FingerprintManager.AuthenticationResult) result).getCryptoObject();
        }

        @Nullable
        public static CryptoWrapper wrapCryptoObject(@Nullable Object cryptoObject) {
            // Checks cipher, then signature, then mac, and wraps the first non-null one; a crypto
            // object with none of them gives null.
            if (cryptoObject == null) return null;

            if (((FingerprintManager.CryptoObject) cryptoObject).getCipher() != null)
                return new CryptoWrapper(((FingerprintManager.CryptoObject) cryptoObject).getCipher());
            else if (((FingerprintManager.CryptoObject) cryptoObject).getSignature() != null)
                return new CryptoWrapper(((FingerprintManager.CryptoObject) cryptoObject).getSignature());
            else if (((FingerprintManager.CryptoObject) cryptoObject).getMac() != null)
                return new CryptoWrapper(((FingerprintManager.CryptoObject) cryptoObject).getMac());

            return null;
        }

        @Nullable
        public static FingerprintManager.CryptoObject toCryptoObject(@Nullable CryptoWrapper crypto) {
            // Works as the reverse of wrapCryptoObject with the same order, so a wrapper maps back
            // to a platform object holding the same primitive.
            if (crypto == null) return null;

            if (crypto.cipher != null)
                return new FingerprintManager.CryptoObject(crypto.cipher);
            else if (crypto.signature != null)
                return new FingerprintManager.CryptoObject(crypto.signature);
            else if (crypto.mac != null)
                return new FingerprintManager.CryptoObject(crypto.mac);

            return null;
        }
    }

    /**
     * Empty type passed through authenticate into FingerprintCallback.
     */
    public static abstract class AuthCallbackBridge {
    }

    public void authenticate(@Nullable CryptoWrapper crypto, int flags, @Nullable CancelSignal cancelSignal,
                              @NonNull AuthCallbackBridge callback, @Nullable Handler handler) {
        // Below API 23, or with no manager, this returns without ever calling the bridge, so the
        // caller receives no result event.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) return;

        FingerprintManager manager = FingerprintApi.getFingerprintManager(context);
        if (manager == null) return;

        CancellationSignal cancellationSignal = null;
        if (cancelSignal != null) {
            Object signalObject;
            // Create the platform signal lazily and cancel it at once if cancellation was already requested
            synchronized (cancelSignal) {
                // Holding cancelSignal's lock makes the check and the creation atomic, so
                // concurrent calls share one platform signal.
                if (cancelSignal.signalObject == null) {
                    CancellationSignal created = (CancellationSignal) (cancelSignal.signalObject = CancelSignal.Api.create());
                    if (cancelSignal.canceled) {
                        CancelSignal.Api.cancel(created);
                    }
                }
                // Later calls with the same CancelSignal reuse the stored platform signal instead
                // of creating another.
                signalObject = cancelSignal.signalObject;
            }
            cancellationSignal = (CancellationSignal) signalObject;
        }

        // The crypto wrapper is converted back to the platform type here; a null wrapper starts
        // authentication without a crypto object.
        FingerprintApi.startAuthenticate(
                manager,
                FingerprintApi.toCryptoObject(crypto),
                cancellationSignal,
                flags,
                new FingerprintCallback(callback),
                handler);
    }

    /**
     * False below API 23, when no manager is available, or when none are enrolled.
     */
    public boolean hasEnrolledFingerprints() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
            return false;

        FingerprintManager manager = FingerprintApi.getFingerprintManager(context);
        return manager != null && FingerprintApi.hasEnrolled(manager);
    }

    /**
     * False below API 23, without a manager, or when the manager reports no hardware.
     */
    public boolean isHardwareDetected() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M)
            return false;

        FingerprintManager manager = FingerprintApi.getFingerprintManager(context);
        return manager != null && FingerprintApi.isHardwareAvailable(manager);
    }
}
