package app.login.tasks;

import callbacks.ActionCallback;

import com.example.cityguard.login.LoginFragment;

import core.Unit;

import directions.NavAction;

import functions.Lambda;

import navigation.NavControllerHelper;

/**
 * A zero-argument callback that navigates from login to the device destination and returns Unit.
 */
public final class NavigateToDeviceAction extends Lambda implements ActionCallback {
    public NavigateToDeviceAction(LoginFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final LoginFragment fragment;
    @Override
    public Object invoke() {
        NavAction action = new NavAction(com.example.cityguard.R.id.action_login_to_device);
        NavControllerHelper.findNavController(this.fragment).navigate(action);
        return Unit.INSTANCE;
    }
}
