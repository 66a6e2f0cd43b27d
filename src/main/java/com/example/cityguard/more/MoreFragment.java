/*
 * Drives the More screen. Its constructor wires a lazily built MoreViewModel whose owner is the
 * fragment itself. onViewCreated finds every required view, builds the binding and makes the
 * fragment the click listener for fourteen controls, and onClick routes each tap by view id. Timer
 * settings and change number navigate, the charge button opens ChargeDialogFragment, the five
 * report, ring and charge-status buttons open a confirmation dialog whose action sends a fixed
 * code through the view model, and the six help icons show a message. The binding exists only
 * between onViewCreated and onDestroyView.
 */
package com.example.cityguard.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import helpers.NavControllerHelper;

import com.example.cityguard.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import g2.FragmentMoreBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import n2.BaseFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.di.UiUtilsKt;

import app.fragments.ActionRunnable;

import kotlin.jvm.functions.Function0;

import androidx.navigation.ActionOnlyNavDirections;

import alarm.ChargeDialogFragment;
import alarm.ConfirmDialogFragment;

import callbacks.CallbackHandler;

import navigation.NavigationClickListener;

/**
 * Acts as the single View.OnClickListener for the screen's buttons, so every tap arrives at
 * onClick and is told apart only by view id.
 */
public final class MoreFragment extends BaseFragment implements View.OnClickListener {
    public static final int INITIAL_STATE;
    /**
     * Null before onViewCreated and after onDestroyView. onClick works from its view argument
     * rather than from this field, so only code running while the view exists may dereference it.
     */
    public FragmentMoreBinding binding;
    /**
     * Cleared together with the binding in onDestroyView().
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Lazy returned by createViewModelLazy. The view model is not built until getValue() is first
     * called, which in this file happens only inside the five action classes.
     */
    public final Lazy viewModel;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Static accessor used by the inner action classes. Each call reads the Lazy, so the first one
     * builds the view model through the store, extras and factory suppliers.
     */
    public static final MoreViewModel getViewModel(MoreFragment fragment) {
        return (MoreViewModel) fragment.viewModel.getValue();
    }

    // Releases the view binding once the view is gone.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view tree be released while the fragment object
        // itself may stay alive, for example on the back stack. The next onViewCreated builds a
        // fresh binding.
        this.binding = null;
        this.viewCache.clear();
    }

    public MoreFragment() {
        // Hands the layout id to BaseFragment. onViewCreated later requires that layout's root to
        // be a CoordinatorLayout and to contain every id it looks up.
        super(R.layout.fragment_more);
        // Starts the owner chain: FragmentSupplier returns this fragment, ViewModelOwnerSupplier
        // casts it to ViewModelStoreOwner, and the Lazy below caches the result.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // NONE mode does no locking, so this owner Lazy is meant to be read from one thread only.
        // The store, extras and factory suppliers all share this one instance.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        // The three suppliers give the ViewModelStore, the CreationExtras and the Factory. With
        // this fragment as owner, the factory comes from the fragment's own default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MoreViewModel.class),
                new ViewModelStoreSupplier(owner), new DefaultCreationExtrasSupplier(null, owner),
                new DefaultFactorySupplier(this, owner));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Look up the required views; the first missing one is reported by its id.
        int id = R.id.appbar;
        // Labeled block: each failed lookup breaks out with id still holding that view's id, and
        // only a complete set reaches the return at the end. Example: if btnHelpRingOn is absent,
        // the block exits with id equal to R.id.btnHelpRingOn, and the exception below names that
        // resource.
        lookup:
        {
            AppBarLayout appbar = (AppBarLayout) NavControllerHelper.findChildViewById(view, id);
            if (appbar == null) {
                break lookup;
            }
            id = R.id.btnChangeNumber;
            MaterialButton btnChangeNumber = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnChangeNumber == null) {
                break lookup;
            }
            id = R.id.btnCharge;
            MaterialButton btnCharge = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnCharge == null) {
                break lookup;
            }
            id = R.id.btnChargeStatus;
            MaterialButton btnChargeStatus = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnChargeStatus == null) {
                break lookup;
            }
            id = R.id.btnHelpCharge;
            ImageView btnHelpCharge = (ImageView) NavControllerHelper.findChildViewById(view, id);
            if (btnHelpCharge == null) {
                break lookup;
            }
            id = R.id.btnHelpChargeStatus;
            ImageView btnHelpChargeStatus = (ImageView) NavControllerHelper.findChildViewById(view, id);
            if (btnHelpChargeStatus == null) {
                break lookup;
            }
            id = R.id.btnHelpReportOff;
            ImageView btnHelpReportOff = (ImageView) NavControllerHelper.findChildViewById(view, id);
            if (btnHelpReportOff == null) {
                break lookup;
            }
            id = R.id.btnHelpReportOn;
            ImageView btnHelpReportOn = (ImageView) NavControllerHelper.findChildViewById(view, id);
            if (btnHelpReportOn == null) {
                break lookup;
            }
            id = R.id.btnHelpRingOff;
            ImageView btnHelpRingOff = (ImageView) NavControllerHelper.findChildViewById(view, id);
            if (btnHelpRingOff == null) {
                break lookup;
            }
            id = R.id.btnHelpRingOn;
            ImageView btnHelpRingOn = (ImageView) NavControllerHelper.findChildViewById(view, id);
            if (btnHelpRingOn == null) {
                break lookup;
            }
            id = R.id.btnReportOff;
            MaterialButton btnReportOff = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnReportOff == null) {
                break lookup;
            }
            id = R.id.btnReportOn;
            MaterialButton btnReportOn = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnReportOn == null) {
                break lookup;
            }
            id = R.id.btnRingOff;
            MaterialButton btnRingOff = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnRingOff == null) {
                break lookup;
            }
            id = R.id.btnRingOn;
            MaterialButton btnRingOn = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnRingOn == null) {
                break lookup;
            }
            id = R.id.btnTimerSettings;
            MaterialButton btnTimerSettings = (MaterialButton) NavControllerHelper.findChildViewById(view, id);
            if (btnTimerSettings == null) {
                break lookup;
            }
            // Unchecked cast: if the inflated root is not a CoordinatorLayout, this throws
            // ClassCastException rather than the missing-view exception below.
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = R.id.scrollview;
            NestedScrollView scrollview = (NestedScrollView) NavControllerHelper.findChildViewById(view, id);
            if (scrollview == null) {
                break lookup;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) NavControllerHelper.findChildViewById(view, id);
            if (toolbar == null) {
                break lookup;
            }
            // root fills two constructor slots, the first one and the one after btnTimerSettings.
            // The binding is assigned before any listener is set, because the listener calls below
            // read the views back through it.
            this.binding = new FragmentMoreBinding(root, appbar, btnChangeNumber, btnCharge, btnChargeStatus,
                    btnHelpCharge, btnHelpChargeStatus, btnHelpReportOff, btnHelpReportOn, btnHelpRingOff,
                    btnHelpRingOn, btnReportOff, btnReportOn, btnRingOff, btnRingOn, btnTimerSettings, root,
                    scrollview, toolbar);
            // The toolbar's navigation icon gets a NavigationClickListener built with this
            // fragment, separate from the onClick dispatch.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
            // Fourteen views share this fragment as listener. A view added to the layout needs its
            // own setOnClickListener call here and a branch in onClick, or taps on it do nothing.
            this.binding.btnTimerSettings.setOnClickListener(this);
            this.binding.btnReportOn.setOnClickListener(this);
            this.binding.btnReportOff.setOnClickListener(this);
            this.binding.btnChargeStatus.setOnClickListener(this);
            this.binding.btnCharge.setOnClickListener(this);
            this.binding.btnChangeNumber.setOnClickListener(this);
            this.binding.btnRingOff.setOnClickListener(this);
            this.binding.btnRingOn.setOnClickListener(this);
            this.binding.btnHelpReportOn.setOnClickListener(this);
            this.binding.btnHelpReportOff.setOnClickListener(this);
            this.binding.btnHelpRingOn.setOnClickListener(this);
            this.binding.btnHelpRingOff.setOnClickListener(this);
            this.binding.btnHelpCharge.setOnClickListener(this);
            this.binding.btnHelpChargeStatus.setOnClickListener(this);
            // Returning here keeps a successful lookup from ever reaching the exception below.
            return;
        }
        // id names the first view that was not found, so its resource name points straight at the
        // missing element.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view becomes a null id, which fails every equality test and so ends at the final
        // empty return.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Timer settings is checked on its own first and returns after navigating.
        if (viewId != null && viewId.intValue() == R.id.btnTimerSettings) {
            ActionOnlyNavDirections timerAction = new ActionOnlyNavDirections(R.id.action_more_to_timer);
            NavControllerHelper.findNavController(this).navigate(timerAction);
            return;
        }
        // Each nested if is entered when the id is not that button, so a button's action sits just
        // after the closing brace of its own test and the actions read bottom-up. Example: a tap
        // on btnRingOff passes the ReportOn, ReportOff and ChargeStatus tests, fails the RingOff
        // test at the next level, and lands on the RingOffAction dialog further down.
        if (viewId == null || viewId.intValue() != R.id.btnReportOn) {
            if (viewId == null || viewId.intValue() != R.id.btnReportOff) {
                if (viewId == null || viewId.intValue() != R.id.btnChargeStatus) {
                    if (viewId == null || viewId.intValue() != R.id.btnRingOff) {
                        if (viewId == null || viewId.intValue() != R.id.btnRingOn) {
                            if (viewId == null || viewId.intValue() != R.id.btnCharge) {
                                if (viewId == null || viewId.intValue() != R.id.btnChangeNumber) {
                                    // Only ids that matched none of the seven buttons above reach
                                    // the help icons. Each help icon shows one fixed message
                                    // through UiUtilsKt.showMessage and sends nothing.
                                    if (viewId != null && viewId.intValue() == R.id.btnHelpReportOn) {
                                        UiUtilsKt.showMessage(this, "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u0645\u062f\u06cc\u0631\u0627\u0646 \u0642\u0627\u062f\u0631 \u0628\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u06af\u0632\u0627\u0631\u0634\u0627\u062a \u0645\u062d\u0631\u0645\u0627\u0646\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u062d\u0627\u0644\u062a \u0647\u0627\u06cc \u0645\u062e\u062a\u0644\u0641 \u062e\u0648\u0627\u0647\u0646\u062f \u0628\u0648\u062f");
                                        return;
                                    }
                                    if (viewId != null && viewId.intValue() == R.id.btnHelpReportOff) {
                                        UiUtilsKt.showMessage(this, "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u0645\u062f\u06cc\u0631\u0627\u0646 \u062f\u06cc\u06af\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u06af\u0632\u0627\u0631\u0634\u0627\u062a \u0645\u062d\u0631\u0645\u0627\u0646\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u062d\u0627\u0644\u062a \u0647\u0627\u06cc \u0645\u062e\u062a\u0644\u0641 \u0646\u062e\u0648\u0627\u0647\u0646\u062f \u0628\u0648\u062f");
                                        return;
                                    }
                                    if (viewId != null && viewId.intValue() == R.id.btnHelpRingOn) {
                                        UiUtilsKt.showMessage(this, "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u062d\u0627\u0644\u062a \u062f\u06cc\u0646\u06af \u062f\u0627\u0646\u06af \u062f\u0633\u062a\u06af\u0627\u0647 \u0641\u0639\u0627\u0644 \u0634\u062f\u0647 \u06a9\u0647 \u062f\u0631 \u0627\u06cc\u0646 \u062d\u0627\u0644\u062a \u0628\u0627 \u062a\u062d\u0631\u06cc\u06a9 \u0633\u0646\u0633\u0648\u0631\u06cc \u06a9\u0647 \u0628\u0647 \u0632\u0648\u0646 \u06cc\u06a9 \u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u062a\u0635\u0644 \u0627\u0633\u062a \u06cc\u06a9 \u0635\u062f\u0627\u06cc \u0628\u0648\u0642 \u06a9\u0648\u0686\u06a9 \u0627\u0632 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0646\u06cc\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f. \u0645\u0639\u0645\u0648\u0644\u0627 \u0627\u06cc\u0646 \u062d\u0627\u0644\u062a \u062f\u0631 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0647\u0627 \u062c\u0647\u062a \u0627\u0637\u0644\u0627\u0639 \u0627\u0632 \u062a\u0631\u062f\u062f\u0647\u0627 \u06a9\u0627\u0631\u0628\u0631\u062f \u062f\u0627\u0631\u062f");
                                        return;
                                    }
                                    if (viewId != null && viewId.intValue() == R.id.btnHelpRingOff) {
                                        UiUtilsKt.showMessage(this, "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u062d\u0627\u0644\u062a \u062f\u06cc\u0646\u06af \u062f\u0627\u0646\u06af \u062f\u0633\u062a\u06af\u0627\u0647 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0645\u06cc \u0634\u0648\u062f.");
                                        return;
                                    }
                                    if (viewId != null && viewId.intValue() == R.id.btnHelpChargeStatus) {
                                        UiUtilsKt.showMessage(this, "\u0628\u0627\u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u0648 \u0628\u0627 \u06af\u0630\u0634\u062a \u0632\u0645\u0627\u0646 \u062a\u0642\u0631\u06cc\u0628\u06cc \u06f2\u06f0 \u062b\u0627\u0646\u06cc\u0647 \u0645\u0642\u062f\u0627\u0631 \u0645\u0648\u062c\u0648\u062f\u06cc \u0634\u0627\u0631\u0698 \u0633\u06cc\u0645\u06a9\u0627\u0631\u062a \u062f\u0632\u062f\u06af\u06cc\u0631 \u0628\u0631\u0627\u06cc \u0645\u062f\u06cc\u0631 \u062d\u0627\u0641\u0638\u0647 \u06cc\u06a9 \u0627\u0631\u0633\u0627\u0644 \u0645\u06cc\u06af\u0631\u062f\u062f");
                                        return;
                                    }
                                    if (viewId != null && viewId.intValue() == R.id.btnHelpCharge) {
                                        UiUtilsKt.showMessage(this, "\u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u0631\u0645\u0632 \u0634\u0627\u0631\u0698 \u0631\u0627 \u0628\u0647 \u0647\u0645\u0631\u0627\u0647 \u06a9\u062f \u062f\u0633\u062a\u0648\u0631\u06cc \u0628\u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u0646\u0645\u0648\u062f\u0647 \u0648 \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f\n\u0645\u062b\u0627\u0644 :\n*141*123456789046863#");
                                        return;
                                    }
                                    // An id not listed above, including that of any view outside
                                    // the fourteen, is ignored.
                                    return;
                                }
                                // Change number navigates straight away, without a confirmation
                                // dialog.
                                ActionOnlyNavDirections changeNumberAction = new ActionOnlyNavDirections(R.id.action_more_to_changeNumber);
                                NavControllerHelper.findNavController(this).navigate(changeNumberAction);
                                return;
                            }
                            // The charge dialog does not go through showConfirmDialog; its
                            // callback is a CallbackHandler bound to this fragment and is set
                            // before show is called.
                            ChargeDialogFragment chargeDialogFragment = new ChargeDialogFragment();
                            CallbackHandler onChargeAction = new CallbackHandler(this);
                            chargeDialogFragment.host = onChargeAction;
                            // Shown on the child FragmentManager, so the dialog belongs to this
                            // fragment rather than to the activity.
                            chargeDialogFragment.show(getChildFragmentManager(), "");
                            return;
                        }
                        // The five code-sending buttons never send at tap time. They pass an
                        // action object to showConfirmDialog, and the code goes out only if that
                        // action is later invoked.
                        showConfirmDialog(new RingOnAction());
                        return;
                    }
                    showConfirmDialog(new RingOffAction());
                    return;
                }
                showConfirmDialog(new ChargeStatusAction());
                return;
            }
            showConfirmDialog(new ReportOffAction());
            return;
        }
        showConfirmDialog(new ReportOnAction());
    }

    /**
     * Each of the five action classes is a zero-argument Lambda bound to the enclosing fragment.
     * invoke fetches the view model at call time, sends one fixed code and returns Unit to satisfy
     * Function0.
     */
    public final class ReportOnAction extends Lambda implements Function0 {
        public ReportOnAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The view model is looked up on each invoke rather than captured, so merely building
            // the action never forces the view model into existence.
            MoreFragment.getViewModel(MoreFragment.this).sendCode("*18#");
            return Unit.INSTANCE;
        }
    }

    public final class ReportOffAction extends Lambda implements Function0 {
        public ReportOffAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            MoreFragment.getViewModel(MoreFragment.this).sendCode("*19#");
            return Unit.INSTANCE;
        }
    }

    public final class ChargeStatusAction extends Lambda implements Function0 {
        public ChargeStatusAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            MoreFragment.getViewModel(MoreFragment.this).sendCode("*ch#");
            return Unit.INSTANCE;
        }
    }

    public final class RingOffAction extends Lambda implements Function0 {
        public RingOffAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            MoreFragment.getViewModel(MoreFragment.this).sendCode("*ddoff#");
            return Unit.INSTANCE;
        }
    }

    public final class RingOnAction extends Lambda implements Function0 {
        public RingOnAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            MoreFragment.getViewModel(MoreFragment.this).sendCode("*ddon#");
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds a ConfirmDialogFragment with a fixed title and fixed positive and negative labels,
     * attaches the action and shows the dialog. The action runs only through the dialog's
     * callback.
     */
    public final void showConfirmDialog(Function0<Unit> action) {
        String title = "\u0622\u06cc\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f\u061f";
        String positiveText = "\u0628\u0644\u0647";
        String negativeText = "\u062e\u06cc\u0631";
        // The three texts travel in the arguments Bundle under these string keys, so renaming a
        // key changes which entry the dialog receives.
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("POSITIVE_TEXT", positiveText);
        bundle.putString("NEGATIVE_TEXT", negativeText);
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.setArguments(bundle);
        // ActionRunnable wraps the action together with the int 2. The callback is a plain field,
        // set after construction and before show.
        confirmDialogFragment.callback = new ActionRunnable(action, 2);
        // The child FragmentManager ties the dialog to this fragment; the empty tag gives it no
        // distinct name for lookup.
        confirmDialogFragment.show(getChildFragmentManager(), "");
    }
}
