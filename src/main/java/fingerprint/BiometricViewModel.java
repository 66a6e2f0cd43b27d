package fingerprint;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * State of a running authentication; u holds the latest help message.
 */
public class BiometricViewModel extends ViewModel {
    public MutableLiveData<CharSequence> u;

    /**
     * Sets the value at once on the main thread, and posts it from any other thread.
     */
    public static <T> void r(MutableLiveData<T> liveData, T value) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /**
     * A listener that reaches its view model through a weak reference a, so it does not keep the
     * view model alive.
     */
    public static class CallbackListener extends AuthenticationCallbackProvider.Listener {
        public final WeakReference<BiometricViewModel> a;

        public CallbackListener(BiometricViewModel viewModel) {
            this.a = new WeakReference<>(viewModel);
        }
    }
}
