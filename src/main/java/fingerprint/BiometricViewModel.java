/*
 * Holds the live state of a running authentication and lets callbacks update it from any thread.
 * updateValue picks LiveData's immediate or posted update by comparing the current thread with the
 * main looper's thread. CallbackListener reaches its view model only through a weak reference.
 */
package fingerprint;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * State of a running authentication; authenticationHelpMessage holds the latest help message.
 */
public class BiometricViewModel extends ViewModel {
    public MutableLiveData<CharSequence> authenticationHelpMessage;

    /**
     * Sets the value at once on the main thread, and posts it from any other thread.
     */
    public static <T> void updateValue(MutableLiveData<T> liveData, T value) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            // Posted values reach observers later, on the main thread; if several are posted
            // before that, observers see only the last.
            liveData.postValue(value);
        }
    }

    /**
     * A listener that reaches its view model through a weak reference, so it does not keep the
     * view model alive.
     */
    public static class CallbackListener extends AuthenticationCallbackProvider.Listener {
        public final WeakReference<BiometricViewModel> viewModelRef;

        public CallbackListener(BiometricViewModel viewModel) {
            this.viewModelRef = new WeakReference<>(viewModel);
        }
    }
}
