/*
 * A no-argument callback that navigates from the login fragment to the device screen through the
 * login-to-device action and returns Unit. Unlike LoginThenNavigate, it starts no config update.
 */
package app.login.tasks;

import kotlin.jvm.functions.Function0;

import com.example.cityguard.login.LoginFragment;

import kotlin.Unit;

import androidx.navigation.ActionOnlyNavDirections;

import kotlin.jvm.internal.Lambda;

import helpers.NavControllerHelper;

public final class NavigateToDeviceAction extends Lambda implements Function0 {
    public NavigateToDeviceAction(LoginFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final LoginFragment fragment;
    @Override
    public Object invoke() {
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(com.example.cityguard.R.id.action_login_to_device);
        NavControllerHelper.findNavController(this.fragment).navigate(action);
        return Unit.INSTANCE;
    }
}
