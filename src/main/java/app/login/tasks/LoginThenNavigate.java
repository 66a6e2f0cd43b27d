package app.login.tasks;

import callbacks.ActionCallback;

import com.example.cityguard.login.LoginFragment;
import com.example.cityguard.login.LoginViewModel;

import core.Unit;

import coroutines.BuildersKt;
import coroutines.Scopes;

import directions.NavAction;

import eventloop.Dispatchers;

import functions.Lambda;

import navigation.NavControllerHelper;

public final class LoginThenNavigate extends Lambda implements ActionCallback {
   public LoginThenNavigate(LoginFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
   public final LoginFragment fragment;
   @Override
   public Object invoke() {
      LoginViewModel model = this.fragment.getViewModel();
      // Login is launched on a worker scope and not awaited. Navigation below runs right away, not
      // after login completes.
      BuildersKt.launch(Scopes.create(Dispatchers.worker), null, 0, new LoginTask(model, null), 3, null);
      NavAction action = new NavAction(com.example.cityguard.R.id.action_login_to_device);
      NavControllerHelper.findNavController(this.fragment).navigate(action);
      return Unit.INSTANCE;
   }
}
