/*
 * A one-argument Kotlin function that ignores its argument and returns Unit. The shared INSTANCE
 * serves as a no-op callback.
 */
package app.login.tasks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class IgnoreStringCallback extends Lambda implements Function1 {
    public static final IgnoreStringCallback INSTANCE = new IgnoreStringCallback();
    public IgnoreStringCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
