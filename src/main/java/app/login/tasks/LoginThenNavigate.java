/*
 * A no-argument callback that starts the config update on a background coroutine and immediately
 * navigates from the login screen to the device screen. Navigation does not wait for the update.
 */
package app.login.tasks;

import kotlin.jvm.functions.Function0;

import com.example.cityguard.login.LoginFragment;
import com.example.cityguard.login.LoginViewModel;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.ActionOnlyNavDirections;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;

import helpers.NavControllerHelper;

public final class LoginThenNavigate extends Lambda implements Function0 {
   public LoginThenNavigate(LoginFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
   public final LoginFragment fragment;
   @Override
   public Object invoke() {
      // The view model is read up front, so the coroutine lambda captures only the model and not
      // the fragment.
      LoginViewModel model = this.fragment.getViewModel();
      // A new scope on the IO dispatcher is created for each call and is not tied to the
      // fragment's lifecycle, so the update keeps running after navigation moves away.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> UpdateConfigTaskKt.updateConfigTask(model, cont));
      ActionOnlyNavDirections action = new ActionOnlyNavDirections(com.example.cityguard.R.id.action_login_to_device);
      NavControllerHelper.findNavController(this.fragment).navigate(action);
      return Unit.INSTANCE;
   }
}
