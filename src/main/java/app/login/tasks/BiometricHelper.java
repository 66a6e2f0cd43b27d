package app.login.tasks;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;

import callbacks.ActionCallback;
import callbacks.Function1;

import content.ContextUtils;

import core.Unit;

import executors.HandlerExecutor;

import java.util.concurrent.Executor;

import ui.BaseActivity;

public final class BiometricHelper {
   public BiometricHelper(final BaseActivity activity,
                          boolean finishOnError,
                          final Function1<? super String, Unit> errorCallback,
                          final ActionCallback<Unit> failureCallback,
                          final ActionCallback<Unit> successCallback) {
      super();
      this.activity = activity;
      this.finishOnError = finishOnError;
      this.errorCallback = (Function1<String, Unit>) errorCallback;
      this.failureCallback = failureCallback;
      this.successCallback = successCallback;
      Executor executor;
      // On API 28 and later the context's main executor is used. Earlier versions post to a
      // Handler on the main looper. Either way, callbacks run on the main thread.
      if (Build.VERSION.SDK_INT >= 28) {
         executor = ContextUtils.Api28.getMainExecutor(activity);
      } else {
         Looper mainLooper = activity.getMainLooper();
         Handler handler = new Handler(mainLooper);
         executor = new HandlerExecutor(handler);
      }
      BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {


         @Override
         public void onAuthenticationError(int errorCode, CharSequence errString) {
            // Both unrecoverable errors and failed attempts report through errorCallback. When
            // finishOnError is set, either one closes the activity.
            errorCallback.invoke(errString.toString());
            if (finishOnError) {
               activity.finish();
            }
         }


         @Override
         public void onAuthenticationFailed() {


            errorCallback.invoke("Authentication Failed");
            if (finishOnError) {
               activity.finish();
            }
         }


         @Override
         public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            // Only successCallback runs here. The activity is not finished.
            successCallback.invoke();
         }
      };
      this.prompt = new BiometricPrompt(activity, executor, authenticationCallback);
   }
   public final BaseActivity activity;
   public final Function1<String, Unit> errorCallback;
   public final boolean finishOnError;
   public final ActionCallback<Unit> failureCallback;
   public BiometricPrompt.PromptInfo promptInfo;
   public BiometricPrompt prompt;
   public final ActionCallback<Unit> successCallback;
}
