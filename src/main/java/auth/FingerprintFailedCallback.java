/*
 * A no-argument Kotlin function object bound to one LoginFragment; invoking it shows a fixed
 * message on that fragment and returns Unit.
 */
package auth;

import app.di.UiUtilsKt;

import com.example.cityguard.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a finger is not recognized or none is enrolled: tells the user that no fingerprint is
 * registered. The login is not passed.
 */
public final class FingerprintFailedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final LoginFragment fragment;

    public FingerprintFailedCallback(LoginFragment fragment) {
        // Arity 0, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        UiUtilsKt.showMessage(fragment, "هیچ اثر انگشتی روی گوشی ثبت نشده است");
        return Unit.INSTANCE;
    }
}
