/*
 * Supplies a fragment's arguments Bundle on demand, as a zero-argument function that lazy
 * navigation-argument parsing can call.
 */
package com.example.cityguard.device;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArgumentsProvider extends Lambda implements Function0 {
    final Fragment fragment;

    ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        // A missing Bundle raises an exception that names the fragment instead of handing null
        // back to the caller.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException(
                new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString()
        );
    }
}
