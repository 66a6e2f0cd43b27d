/*
 * Runs the screen where the user sets an app password in two fields and submits it. onViewCreated
 * looks up each required child view, builds the binding, wires the toolbar navigation and the
 * submit click, and observes two LiveData values of SettingsViewModel. On submit, both trimmed
 * field values go to changeAppPass in a coroutine on the IO dispatcher, in the view model's scope.
 * The binding exists only between onViewCreated and onDestroyView, and every use checks it for
 * null. The view model is fetched lazily through a store owner that is this fragment.
 */
package com.example.cityguard.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.example.cityguard.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.device.BackStackEntryStores;
import app.di.UiUtilsKt;
import tasks.BaseFragment;
import app.settings.tasks.ChangeAppPassContinuationKt;
import navigation.NavigationClickListener;
import tasks.SettingsObserver;

import helpers.NavControllerHelper;

import kotlinx.coroutines.Dispatchers;

import databinding.FragmentSettingsBinding;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SettingsFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set in onViewCreated and nulled in onDestroyView; each reader checks it for null, so a read
     * outside that window throws.
     */
    public FragmentSettingsBinding binding;
    /**
     * Built in the constructor; the view model is fetched from the store on the first getValue and
     * cached after that.
     */
    public final Lazy viewModelLazy;
    public Map<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        // The super call sets mCalled; the fragment manager checks this flag after the callback and
        // throws if it is false.
        super.onDestroyView();
        // Drops the references to the destroyed views so they are not held while the fragment
        // lives on; later reads fail their null check.
        this.binding = null;
        viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Focus the password field and bring up the keyboard once the screen is shown.
        UiUtilsKt.postDelayed(this, 0L, new FocusKeyboardAction(), 1);
    }

    /**
     * Posted from onStart, but it reads binding only when it runs, so the view must still exist at
     * that time.
     */
    private final class FocusKeyboardAction extends Lambda implements Function0 {
        FocusKeyboardAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            FragmentSettingsBinding binding = SettingsFragment.this.binding;
            // Throws if the view was destroyed before the posted action ran.
            Intrinsics.checkNotNull(binding);
            EditText edtAppPass = binding.edtAppPass;
            Intrinsics.checkNotNullExpressionValue(edtAppPass, "binding.edtAppPass");
            UiUtilsKt.showKeyboard(edtAppPass);
            // Function0 must return an Object, so Unit stands for no result.
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes the layout to the base class and sets up the view model delegate, whose store,
     * creation extras and factory all come from one lazy owner, this fragment.
     */
    public SettingsFragment() {
        super(R.layout.fragment_settings);
        this.viewCache = new LinkedHashMap<>();
        SettingsFragment fragment = this;
        // Supplies the owner for ownerLazy; it always returns this fragment.
        final Function0 fragmentProvider = new Function0() {
            @Override
            public Object invoke() {
                return fragment;
            }
        };
        // The view model store owner is resolved once, on first use.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return (ViewModelStoreOwner) fragmentProvider.invoke();
            }
        });
        // Hands createViewModelLazy the view model class and three producers, for the store, the
        // creation extras and the factory, and each is read from ownerLazy.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                // Store lookup is delegated to BackStackEntryStores with the lazy owner.
                return BackStackEntryStores.viewModelStoreOf(ownerLazy, "owner.viewModelStore");
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                // A Fragment implements HasDefaultViewModelProviderFactory, so with this fragment
                // as owner the cast succeeds; the null branch covers other owners.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                CreationExtras extras = null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // Never returns null: CreationExtras.Empty is used when the owner gives no extras.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory factory;
                // Falls back to the fragment's own default factory when the owner gives none; with
                // the fragment as owner both paths give the same factory.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        });
    }

    /**
     * The first call creates or fetches the instance through viewModelLazy; later calls return the
     * same object.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Builds the binding by hand: each required view is looked up in turn, and i holds the ID
     * being looked up, so the final throw can name the first one that is missing.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) NavControllerHelper.requireViewById(view, R.id.appbar);
        if (appbar != null) {
            i = R.id.btnCancel;
            MaterialButton btnCancel = (MaterialButton) NavControllerHelper.requireViewById(view, R.id.btnCancel);
            if (btnCancel != null) {
                i = R.id.btnSubmit;
                MaterialButton btnSubmit = (MaterialButton) NavControllerHelper.requireViewById(view, R.id.btnSubmit);
                if (btnSubmit != null) {
                    // The root view itself is cast, so the layout root must be a
                    // CoordinatorLayout; it fills two slots of the binding.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    i = R.id.edtAppPass;
                    EditText edtAppPass = (EditText) NavControllerHelper.requireViewById(view, R.id.edtAppPass);
                    if (edtAppPass != null) {
                        i = R.id.edtAppPass2;
                        EditText edtAppPass2 = (EditText) NavControllerHelper.requireViewById(view, R.id.edtAppPass2);
                        if (edtAppPass2 != null) {
                            i = R.id.textView37;
                            TextView textView37 = (TextView) NavControllerHelper.requireViewById(view, R.id.textView37);
                            if (textView37 != null) {
                                i = R.id.textView5;
                                TextView textView5 = (TextView) NavControllerHelper.requireViewById(view, R.id.textView5);
                                if (textView5 != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) NavControllerHelper.requireViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        this.binding = new FragmentSettingsBinding(coordinatorLayout, appbar, btnCancel, btnSubmit, coordinatorLayout, edtAppPass, edtAppPass2, textView37, textView5, toolbar);
                                        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
                                        FragmentSettingsBinding fragmentSettingsBinding = this.binding;
                                        Intrinsics.checkNotNull(fragmentSettingsBinding);
                                        fragmentSettingsBinding.btnSubmit.setOnClickListener(this);
                                        // Observers are bound to the view lifecycle, so they stop
                                        // when the view is destroyed and are added again on the
                                        // next onViewCreated.
                                        getViewModel().savedResult.observe(getViewLifecycleOwner(), new SettingsObserver(this, 0));
                                        getViewModel().passwordResult.observe(getViewLifecycleOwner(), new SettingsObserver(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, if edtAppPass2 is absent, i equals
        // R.id.edtAppPass2 and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Acts only for btnSubmit; a null view or any other ID does nothing.
     */
    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btnSubmit) {
            FragmentSettingsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            EditText edtAppPass = (EditText) binding.edtAppPass;
            Intrinsics.checkNotNullExpressionValue(edtAppPass, "binding.edtAppPass");
            // Both values are trimmed before they are passed on, so leading and trailing spaces
            // never reach changeAppPass.
            String password = UiUtilsKt.getTrimmedText(edtAppPass);
            FragmentSettingsBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            EditText edtAppPass2 = (EditText) binding2.edtAppPass2;
            Intrinsics.checkNotNullExpressionValue(edtAppPass2, "binding.edtAppPass2");
            String confirmPassword = UiUtilsKt.getTrimmedText(edtAppPass2);
            SettingsViewModel viewModel = getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(password, "pass1");
            Intrinsics.checkNotNullParameter(confirmPassword, "pass2");
            // The coroutine runs in the view model's scope, not the view's, so it keeps running if
            // the view is destroyed and stops only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> ChangeAppPassContinuationKt.changeAppPass(viewModel, password, confirmPassword, cont));
        }
    }

}
