/*
 * Component contract that injects dependencies into a LoginFragment. HiltFragment casts its
 * generated component to it.
 */
package app.login.tasks;

import com.example.cityguard.login.LoginFragment;

public interface LoginFragmentInjector {
    void inject(LoginFragment fragment);
}
