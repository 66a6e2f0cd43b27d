package com.example.cityguard.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.login.tasks.BiometricHelper;
import app.login.tasks.CheckPasswordTaskKt;
import app.login.tasks.HiltFragment;
import app.login.tasks.IgnoreStringCallback;
import auth.FingerprintFailedCallback;
import app.login.tasks.LoginThenNavigate;

import bindings.FragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import com.example.cityguard.MainActivity;
import com.example.cityguard.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import observers.ConfigObserver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.di.HideStatusBarListener;
import app.di.UiUtilsKt;

import androidx.viewbinding.ViewBindings;

/**
 * Must stay a non-abstract class with a public no-argument constructor, since the system
 * re-creates fragments that way.
 */
public final class LoginFragment extends HiltFragment implements View.OnClickListener {
    public final Lazy viewModelLazy;
    public FragmentBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public static final int DEFAULT_INDEX = 0;

    public LoginFragment() {
        super(R.layout.fragment_login);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE means the owner lazy has no locking, so it should only be read from one thread,
        // normally the main thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Because the owner comes from FragmentProvider, the LoginViewModel is scoped to this
        // fragment, not the activity. It is built on first getViewModel() call.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new FactoryProvider(this, ownerLazy));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId always holds the ID being looked up, so the exception below names the first
        // view not found.
        int missingId = R.id.btnFingerprint;
        MaterialButton btnFingerprint = ViewBindings.findChildViewById(view, R.id.btnFingerprint);
        if (btnFingerprint != null) {
            missingId = R.id.btnLogin;
            MaterialButton btnLogin = ViewBindings.findChildViewById(view, R.id.btnLogin);
            if (btnLogin != null) {
                missingId = R.id.edtPassword;
                TextInputEditText edtPassword = ViewBindings.findChildViewById(view, R.id.edtPassword);
                if (edtPassword != null) {
                    missingId = R.id.imageView;
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
                    if (imageView != null) {
                        missingId = R.id.textView;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
                        if (textView != null) {
                            missingId = R.id.tilPassword;
                            TextInputLayout tilPassword = ViewBindings.findChildViewById(view,
                                    R.id.tilPassword);
                            if (tilPassword != null) {
                                // Set only after all six views are found. Later code asserts it is
                                // non-null.
                                this.binding = new FragmentBinding((ConstraintLayout) view, btnFingerprint, btnLogin,
                                        edtPassword, imageView, textView, tilPassword);
                                Intrinsics.checkNotNull(this.binding);
                                btnLogin.setOnClickListener(this);
                                FragmentBinding fragmentBinding = this.binding;
                                Intrinsics.checkNotNull(fragmentBinding);
                                fragmentBinding.btnFingerprint.setOnClickListener(this);
                                // configLiveData starts empty, so ConfigObserver runs only once
                                // LoginViewModel sets a value.
                                getViewModel().configLiveData.observe(getViewLifecycleOwner(), new ConfigObserver(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null ID and matches neither button.
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        if (viewId != null && viewId.intValue() == R.id.btnFingerprint) {
            MainActivity mainActivity = (MainActivity) requireActivity();
            FingerprintFailedCallback failureCallback = new FingerprintFailedCallback(this);
            LoginThenNavigate successCallback = new LoginThenNavigate(this);
            // Built again on every tap. Only the prompt, if the helper created one, is used below.
            BiometricHelper biometricHelper = new BiometricHelper(mainActivity, false, IgnoreStringCallback.INSTANCE, failureCallback, successCallback);
            String title = getString(R.string.fingerprint_recognition);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.fingerprint_recognition)");
            String description = getString(R.string.fingerprint_helper);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.fingerprint_helper)");
            // The title comes from resources. An empty string fails here before any prompt is
            // built.
            if (TextUtils.isEmpty(title)) {
                throw new IllegalArgumentException("Title must be set and non-empty.");
            }
            // Any API level that rejects the 15 combination throws here instead of falling back.
            if (15 != BiometricManager.Authenticators.BIOMETRIC_STRONG) {
                throw new IllegalArgumentException(new StringBuilder("Authenticator combination is unsupported on API ")
                        .append(Build.VERSION.SDK_INT).append(": ").append("BIOMETRIC_STRONG").toString());
            }
            boolean credentialAllowed = (BiometricManager.Authenticators.BIOMETRIC_STRONG & BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0;
            // The negative text is a fixed non-empty literal, so this check never fires. The next
            // check throws whenever device credential is allowed for 15.
            if (TextUtils.isEmpty("بستن") && !credentialAllowed) {
                throw new IllegalArgumentException("Negative text must be set and non-empty.");
            }
            if (!TextUtils.isEmpty("بستن") && credentialAllowed) {
                throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
            }
            // Negative text and device credential are mutually exclusive; the checks above enforce
            // this before PromptInfo is built.
            biometricHelper.promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setDescription(description).setNegativeButtonText("بستن").setConfirmationRequired(true).setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG).build();
            int status = BiometricManager.from(biometricHelper.activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
            // Only a ready biometric state shows the prompt. With no prompt on the helper, the tap
            // does nothing.
            if (status == BiometricManager.BIOMETRIC_SUCCESS) {
                BiometricPrompt biometricPrompt = biometricHelper.prompt;
                if (biometricPrompt != null) {
                    BiometricPrompt.PromptInfo promptInfo = biometricHelper.promptInfo;
                    Intrinsics.checkNotNull(promptInfo);
                    showPrompt(biometricPrompt, promptInfo);
                    return;
                }
                return;
            }
            // No enrolled biometrics goes through failureCallback, not errorCallback, so the
            // caller gets no message text.
            if (status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                biometricHelper.failureCallback.invoke();
                return;
            }
            if (status == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                biometricHelper.errorCallback.invoke("Biometric Authentication currently unavailable");
                return;
            } else {
                // Status codes other than the four handled here are silently ignored.
                if (status != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                    return;
                }
                biometricHelper.errorCallback.invoke("Your device doesn't support Biometric Authentication");
                return;
            }
        }
        if (viewId != null && viewId.intValue() == R.id.btnLogin) {
            FragmentBinding fragmentBinding = this.binding;
            Intrinsics.checkNotNull(fragmentBinding);
            TextInputEditText edtPassword = (TextInputEditText) fragmentBinding.edtPassword;
            Intrinsics.checkNotNullExpressionValue(edtPassword, "binding.edtPassword");
            // Trimmed first, so surrounding spaces never reach the password check.
            String password = UiUtilsKt.getTrimmedText(edtPassword);
            LoginViewModel viewModel = getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(password, "password");
            // The check runs off the main thread and returns nothing here. Any result has to come
            // back through the view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, cont) -> CheckPasswordTaskKt.checkPasswordTask(viewModel, password, cont));
        }
    }

    // Shows the biometric prompt through the library's headless BiometricFragment.
    private void showPrompt(BiometricPrompt biometricPrompt, BiometricPrompt.PromptInfo promptInfo) {
        biometricPrompt.authenticate(promptInfo);
        /* authenticate() runs the library code below, which was inlined here; its members are not
           public, so it stays only as a record.
        FragmentManager clientFragmentManager = biometricPrompt.a;
        String promptError;
        // Each refusal is logged at the bottom instead of thrown, so the tap simply does nothing.
        if (clientFragmentManager == null) {
            promptError = "Unable to start authentication. Client fragment manager was null.";
        } else if (clientFragmentManager.Q()) {
            promptError = "Unable to start authentication. Called after onSaveInstanceState().";
        } else {
            FragmentManager fragmentManager = biometricPrompt.a;
            // Looked up by tag first, so repeated taps reuse one fragment instead of stacking new
            // ones.
            BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.G("androidx.biometric.BiometricFragment");
            if (biometricFragment == null) {
                biometricFragment = new BiometricFragment();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.h(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                transaction.d();
                fragmentManager.A(true);
                fragmentManager.H();
            }
            Context context = biometricFragment.n();
            // Falls back from n() to p() for a context. If both are null, nothing launches.
            if ((context == null ? biometricFragment.p() : context) == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client context was null.");
                return;
            }
            BiometricViewModel biometricViewModel = biometricFragment.p0();
            if (biometricViewModel == null) {
                Log.e("BiometricFragment", "Not launching prompt. View model was null.");
                return;
            }
            biometricViewModel.f = promptInfo;
            int allowedAuthenticators = promptInfo.e;
            // 0 counts as 255, so an unset value still yields a concrete combination.
            int authenticators = allowedAuthenticators == 0 ? 255 : allowedAuthenticators;
            int sdkInt = Build.VERSION.SDK_INT;
            // Only API 23 to 29 with exactly 15 gets a value here. Otherwise it is reset to null,
            // so a value left from an earlier prompt on the reused fragment does not carry over.
            if (sdkInt >= 23 && sdkInt < 30 && authenticators == 15) {
                biometricViewModel.g = androidx.biometric.m_2.a();
            } else {
                biometricViewModel.g = null;
            }
            // Cleared to null when q0() is false, for the same reuse reason.
            biometricViewModel.k = biometricFragment.q0()
                    ? biometricFragment.getString(R.string.confirm_device_credential_password)
                    : null;
            Context clientContext = biometricFragment.p();
            // Decides whether the device credential screen is shown instead of the biometric prompt.
            boolean useCredentialScreen = false;
            decide: {
                // On API 29 the credential screen is chosen only if s_2.a and both package manager
                // checks all come back false. The break then skips the later check.
                if (sdkInt == 29) {
                    Objects.requireNonNull((BiometricFragment.f_2) biometricFragment.a0);
                    if (!s_2.a(clientContext)) {
                        Objects.requireNonNull((BiometricFragment.f_2) biometricFragment.a0);
                        if (!(sdkInt >= 29 && clientContext != null
                                && clientContext.getPackageManager() != null
                                && s_2.b_2.a(clientContext.getPackageManager()))) {
                            Objects.requireNonNull((BiometricFragment.f_2) biometricFragment.a0);
                            if (!(sdkInt >= 29 && clientContext != null
                                    && clientContext.getPackageManager() != null
                                    && s_2.b_2.b(clientContext.getPackageManager()))) {
                                useCredentialScreen = true;
                                break decide;
                            }
                        }
                    }
                }
                // Any result other than 0 (BIOMETRIC_SUCCESS) for 255 sends the user to the
                // credential screen.
                if (biometricFragment.q0() && new BiometricManager(new BiometricManager.c_2(clientContext)).a(255) != 0) {
                    useCredentialScreen = true;
                }
            }
            if (useCredentialScreen) {
                // Set before s0() runs, so s0() sees the flag already set.
                biometricViewModel.n = true;
                biometricFragment.s0();
                return;
            }
            // When p is set, the launch is posted 600 ms later on the fragment's handler instead
            // of running at once.
            if (biometricViewModel.p) {
                ((BiometricFragment.f_2) biometricFragment.a0).a
                        .postDelayed(new BiometricFragment.i_2(biometricFragment), 600L);
                return;
            }
            biometricFragment.w0();
            return;
        }
        Log.e("BiometricPromptCompat", promptError);
        */
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted with a zero delay, not called inline. The action asserts binding is still
        // non-null when it runs.
        UiUtilsKt.runDelayed(this, 0L, new ShowKeyboardAction(this), 1);
    }

    private final class ShowKeyboardAction extends Lambda implements Function0 {
        final LoginFragment fragment;

        public ShowKeyboardAction(LoginFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            FragmentBinding fragmentBinding = this.fragment.binding;
            Intrinsics.checkNotNull(fragmentBinding);
            TextInputEditText edtPassword = (TextInputEditText) fragmentBinding.edtPassword;
            Intrinsics.checkNotNullExpressionValue(edtPassword, "binding.edtPassword");
            UiUtilsKt.showKeyboard(edtPassword);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intrinsics.checkNotNullParameter(this, "<this>");
        // Immersive sticky full-screen flags
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(5894);
        // Re-applies the hidden bars whenever system UI visibility changes, because the flags
        // above get cleared when the bars are shown.
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new HideStatusBarListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the cache. onClick and ShowKeyboardAction assert binding is
        // non-null, so they must not run after this.
        this.binding = null;
        this.viewCache.clear();
        // The decor view outlives this view, so its listener must not keep holding the fragment.
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 231 is consumed here and never reaches super.
        if (requestCode == 231) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }
}
