/*
 * Turns each Resource<Config> emission into changes on the login screen, reading the fragment's
 * current binding on every call.
 */
package observers;

import androidx.lifecycle.Observer;

import app.di.UiUtilsKt;
import app.login.tasks.NavigateToDeviceAction;

import com.example.cityguard.config.Config;
import com.example.cityguard.db.LoadState;
import com.example.cityguard.db.Resource;
import com.example.cityguard.login.LoginFragment;

import bindings.FragmentBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes LoginViewModel.configLiveData: a rejected password shows its message under the field,
 * an accepted one clears the error, hides the keyboard and opens the device list.
 */
public final class ConfigObserver implements Observer<Resource<Config>> {
    public final LoginFragment fragment;

    public ConfigObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<Config> resource) {
        FragmentBinding binding = fragment.binding;
        // Throws when the binding is null, so nothing below runs without views.
        Intrinsics.checkNotNull(binding);
        // Any status other than ERROR or SUCCESS changes nothing.
        if (resource.status == LoadState.ERROR) {
            binding.tilPassword.setError(resource.message);
        } else if (resource.status == LoadState.SUCCESS) {
            UiUtilsKt.hideKeyboard(binding.edtPassword);
            binding.tilPassword.setError(null);
            // Navigation is handed to postDelayed2 with zero delay rather than done inside this
            // callback.
            UiUtilsKt.postDelayed2(fragment, 0L, new NavigateToDeviceAction(fragment));
        }
    }
}
