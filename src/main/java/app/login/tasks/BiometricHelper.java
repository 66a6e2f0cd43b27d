/*
 * Wraps an androidx BiometricPrompt bound to one activity and routes its three outcomes to Kotlin
 * callbacks supplied by the caller. The constructor stores the callbacks, picks an executor on the
 * main thread, builds the authentication callback and creates the prompt, all in that order. The
 * callback reads finishOnError and the activity captured at construction. promptInfo is declared
 * but not assigned here, so whatever shows the prompt has to supply it.
 */
package app.login.tasks;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import androidx.core.os.ExecutorCompat;

import java.util.concurrent.Executor;

import androidx.fragment.app.FragmentActivity;

public final class BiometricHelper {
   public BiometricHelper(final FragmentActivity activity,
                          boolean finishOnError,
                          final Function1<? super String, Unit> errorCallback,
                          final Function0<Unit> failureCallback,
                          final Function0<Unit> successCallback) {
      super();
      this.activity = activity;
      this.finishOnError = finishOnError;
      // The cast only narrows the wildcard type, and the callback is only ever invoked with a
      // String.
      this.errorCallback = (Function1<String, Unit>) errorCallback;
      this.failureCallback = failureCallback;
      this.successCallback = successCallback;
      Executor executor;
      // Either branch delivers authentication callbacks on the main thread. API 28 and later uses
      // the context's main executor, and older versions wrap a Handler on the activity's main
      // looper.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         executor = ContextCompat.getMainExecutor(activity);
      } else {
         Looper mainLooper = activity.getMainLooper();
         Handler handler = new Handler(mainLooper);
         executor = ExecutorCompat.create(handler);
      }
      BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {


         @Override
         public void onAuthenticationError(int errorCode, CharSequence errString) {
            // Unrecoverable errors report through errorCallback. When finishOnError is set, they
            // close the activity.
            errorCallback.invoke(errString.toString());
            if (finishOnError) {
               activity.finish();
            }
         }


         @Override
         public void onAuthenticationFailed() {
            // A finger that is not recognized can be retried, so the activity stays open.
            failureCallback.invoke();
         }


         @Override
         public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            successCallback.invoke();
         }
      };
      // The prompt keeps the executor and callback built above, so all three outcomes reach the
      // callbacks stored in the fields.
      this.prompt = new BiometricPrompt(activity, executor, authenticationCallback);
   }
   public final FragmentActivity activity;
   public final Function1<String, Unit> errorCallback;
   public final boolean finishOnError;
   public final Function0<Unit> failureCallback;
   /**
    * Not assigned anywhere in this class; it stays null until a caller sets it.
    */
   public BiometricPrompt.PromptInfo promptInfo;
   public BiometricPrompt prompt;
   public final Function0<Unit> successCallback;
}
