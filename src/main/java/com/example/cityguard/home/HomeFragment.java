/*
 * Builds the home screen for the currently selected device and turns its button taps into
 * confirmed command sends. The constructor sets up a lazily created HomeViewModel scoped to this
 * fragment. onViewCreated looks up every required child view, wraps them in a FragmentHomeBinding,
 * registers this fragment as the click and menu listener, and observes the device's status
 * LiveData. onClick maps each command button to a fixed command string and passes it, wrapped in a
 * callback, to showSendMessageDialog; help icons show a fixed message instead. The binding is
 * valid only from a successful onViewCreated until onDestroyView.
 */
package com.example.cityguard.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.navigation.ActionOnlyNavDirections;
import alarm.ConfirmDialogFragment;
import app.fragments.ActionRunnable;
import app.fragments.HiltHomeFragment;
import app.fragments.HomeStatusHandler;
import app.di.UiUtilsKt;
import app.device.BackStackEntryStores;

import helpers.NavControllerHelper;

import com.example.cityguard.R;
import com.example.cityguard.utils.G;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import navigation.NavigationClickListener;

import databinding.FragmentHomeBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Implements both listener interfaces so that one instance handles every button tap and toolbar
 * menu item. onClick and onMenuItemClick then choose what to do by comparing the view or item id
 * against known resource ids.
 */
public final class HomeFragment extends HiltHomeFragment implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
   /**
    * Holds a Lazy, so the HomeViewModel is created on the first getValue call rather than in the
    * constructor. In this class the first call is in onViewCreated, after the fragment has been
    * attached. Later calls return the same instance.
    */
   public final Lazy viewModelLazy;
   /**
    * Non-null only between a successful onViewCreated and onDestroyView. Code that runs in that
    * window wraps every read in Intrinsics.checkNotNull, so a read outside it throws instead of
    * touching stale views.
    */
   public FragmentHomeBinding binding;
   /**
    * LinkedHashMap keeps insertion order. Within this class the map is only cleared, in
    * onDestroyView, together with the binding.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   public static final int NO_VALUE = 0;

   /**
    * Static accessor used by the command callbacks in onClick. The cast is needed because the Lazy
    * field is raw. The first call on a fragment triggers creation of the view model through the
    * producers set up in the constructor.
    */
   public static final HomeViewModel getViewModel(HomeFragment fragment){
      return (HomeViewModel) fragment.viewModelLazy.getValue();
   }

   /**
    * The layout id passed to super is the one the base fragment works with, and onViewCreated
    * expects its root to be a CoordinatorLayout. The rest of the constructor only builds producer
    * functions; none of them runs until the view model lazy is first read.
    */
   public HomeFragment() {
      super(R.layout.fragment_home);
      // The view model is scoped to this fragment itself
      final Function0 ownerProducer = new Function0() {
         @Override
         public final Fragment invoke() {
            return HomeFragment.this;
         }
      };
      // LazyThreadSafetyMode.NONE does no locking, so this lazy must be read from a single thread.
      // Here that is the thread that first resolves the view model.
      final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
         @Override
         public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) ownerProducer.invoke();
         }
      });
      // createViewModelLazy receives the view model class plus three producers: the view model
      // store, the creation extras and the factory. It calls them only when the view model is
      // first requested, so the owner can be resolved late.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new Function0() {
         @Override
         public final Object invoke() {
            // Reads the store through ownerLazy, so the view model is stored with the same owner
            // used for extras and factory. The string argument is passed through unchanged.
            return BackStackEntryStores.viewModelStoreOf(ownerLazy, "owner.viewModelStore");
         }
      }, new Function0() {
         @Override
         public final CreationExtras invoke() {
            // The owner is this fragment, and an androidx Fragment implements
            // HasDefaultViewModelProviderFactory, so with the current owner producer the first
            // branch is taken and the fragment's default extras are used.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
               factoryOwner = null;
            }

            CreationExtras extras;
            if (factoryOwner != null) {
               extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = null;
            }

            // Falls back to CreationExtras.Empty so the producer never returns null, even if the
            // owner lacks default extras or reports none.
            if (extras == null) {
               extras = CreationExtras.Empty.INSTANCE;
            }

            return extras;
         }
      }, new Function0() {
         @Override
         public final ViewModelProvider.Factory invoke() {
            // Same owner check as the extras producer. An owner that offers a default factory
            // supplies it, and otherwise this fragment's own default factory is used. With the
            // current owner both paths end at the same fragment.
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
               factoryOwner = null;
            }

            ViewModelProvider.Factory factory;
            if (factoryOwner != null) {
               factory = factoryOwner.getDefaultViewModelProviderFactory();
            } else {
               factory = null;
            }

            if (factory == null) {
               factory = HomeFragment.this.getDefaultViewModelProviderFactory();
            }

            // Intrinsics.checkNotNullExpressionValue throws if the factory is still null, with the
            // given expression text in the message. A factory is therefore always returned once
            // this line passes.
            Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return factory;
         }
      });
   }

   /**
    * Runs when the view hierarchy is torn down while the fragment itself may live on, for example
    * on the back stack.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding releases references to the destroyed views. Any later read of binding
      // fails the checkNotNull guards instead of updating a detached view. The status observer
      // registered with the view lifecycle owner is removed at this point too, so it cannot fire
      // afterward.
      this.binding = null;
      this.viewCache.clear();
   }

   /**
    * Looks up each required child view by id in a fixed order. A null result stops the chain,
    * falls through every nested if, and reaches the exception at the end. Example: if btnHelpDoor
    * is missing, id was last set to R.id.btnHelpDoor, so the exception message carries that
    * resource's name.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      int id = 0;
      Intrinsics.checkNotNullParameter(view, "view");
      id = R.id.appbar;
      // A null result here counts as a missing view. The local id is updated before each lookup so
      // the error path can report exactly which view failed.
      AppBarLayout appBar = (AppBarLayout)NavControllerHelper.findChildViewById(view, id);
      if (appBar != null) {
         id = R.id.bottom;
         ConstraintLayout bottom = (ConstraintLayout)NavControllerHelper.findChildViewById(view, id);
         if (bottom != null) {
            id = R.id.btnActive;
            MaterialButton btnActive = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
            if (btnActive != null) {
               id = R.id.btnHeard;
               MaterialButton btnHeard = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
               if (btnHeard != null) {
                  id = R.id.btnHelpActive;
                  ImageView btnHelpActive = (ImageView)NavControllerHelper.findChildViewById(view, id);
                  if (btnHelpActive != null) {
                     id = R.id.btnHelpDoor;
                     ImageView btnHelpDoor = (ImageView)NavControllerHelper.findChildViewById(view, id);
                     if (btnHelpDoor != null) {
                        id = R.id.btnHelpInactive;
                        ImageView btnHelpInactive = (ImageView)NavControllerHelper.findChildViewById(view, id);
                        if (btnHelpInactive != null) {
                           id = R.id.btnHelpLightOff;
                           ImageView btnHelpLightOff = (ImageView)NavControllerHelper.findChildViewById(view, id);
                           if (btnHelpLightOff != null) {
                              id = R.id.btnHelpLightOn;
                              ImageView btnHelpLightOn = (ImageView)NavControllerHelper.findChildViewById(view, id);
                              if (btnHelpLightOn != null) {
                                 id = R.id.btnHelpListen;
                                 ImageView btnHelpListen = (ImageView)NavControllerHelper.findChildViewById(view, id);
                                 if (btnHelpListen != null) {
                                    id = R.id.btnHelpSemiActive;
                                    ImageView btnHelpSemiActive = (ImageView)NavControllerHelper.findChildViewById(view, id);
                                    if (btnHelpSemiActive != null) {
                                       id = R.id.btnHelpStatus;
                                       TextView btnHelpStatus = (TextView)NavControllerHelper.findChildViewById(view, id);
                                       if (btnHelpStatus != null) {
                                          id = R.id.btnInactive;
                                          MaterialButton btnInactive = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                          if (btnInactive != null) {
                                             id = R.id.btnLightOff;
                                             MaterialButton btnLightOff = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                             if (btnLightOff != null) {
                                                id = R.id.btnLightOn;
                                                MaterialButton btnLightOn = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                                if (btnLightOn != null) {
                                                   id = R.id.btnOpenDoor;
                                                   MaterialButton btnOpenDoor = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                                   if (btnOpenDoor != null) {
                                                      id = R.id.btnSemiActive;
                                                      MaterialButton btnSemiActive = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                                      if (btnSemiActive != null) {
                                                         // The root is a cast of the inflated view itself,
                                                         // not a lookup. If the layout root is not a
                                                         // CoordinatorLayout this throws ClassCastException
                                                         // instead of the missing-view exception.
                                                         CoordinatorLayout root = (CoordinatorLayout)view;
                                                         id = R.id.divider;
                                                         LinearLayout divider = (LinearLayout)NavControllerHelper.findChildViewById(view, id);
                                                         if (divider != null) {
                                                            id = R.id.scrollview;
                                                            NestedScrollView scrollView = (NestedScrollView)NavControllerHelper.findChildViewById(view, id);
                                                            if (scrollView != null) {
                                                               id = R.id.toolbar;
                                                               Toolbar toolbar = (Toolbar)NavControllerHelper.findChildViewById(view, id);
                                                               if (toolbar != null) {
                                                                  id = R.id.top;
                                                                  ConstraintLayout top = (ConstraintLayout)NavControllerHelper.findChildViewById(view, id);
                                                                  if (top != null) {
                                                                     id = R.id.txtLightStatus;
                                                                     MaterialButton txtLightStatus = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                                                     if (txtLightStatus != null) {
                                                                        id = R.id.txtPowerStatus;
                                                                        MaterialButton txtPowerStatus = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                                                        if (txtPowerStatus != null) {
                                                                           id = R.id.txtReportStatus;
                                                                           MaterialButton txtReportStatus = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                                                           if (txtReportStatus != null) {
                                                                              id = R.id.txtStatus;
                                                                              MaterialButton txtStatus = (MaterialButton)NavControllerHelper.findChildViewById(view, id);
                                                                              if (txtStatus != null) {
                                                                                 // The binding is assigned only after every lookup
                                                                                 // succeeds, so a partly built binding never exists.
                                                                                 // root fills two constructor slots, the first and
                                                                                 // the one after btnSemiActive.
                                                                                 this.binding = new FragmentHomeBinding(root, appBar, bottom, btnActive, btnHeard, btnHelpActive, btnHelpDoor, btnHelpInactive, btnHelpLightOff, btnHelpLightOn, btnHelpListen, btnHelpSemiActive, btnHelpStatus, btnInactive, btnLightOff, btnLightOn, btnOpenDoor, btnSemiActive, root, divider, scrollView, toolbar, top, txtLightStatus, txtPowerStatus, txtReportStatus, txtStatus);
                                                                                 // Routes toolbar menu item taps to onMenuItemClick
                                                                                 // below.
                                                                                 toolbar.setOnMenuItemClickListener(this);
                                                                                 FragmentHomeBinding currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 // The navigation icon gets its own listener object,
                                                                                 // which receives this fragment, instead of going
                                                                                 // through onClick.
                                                                                 currentBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 // The title is read from
                                                                                 // getCurrentDevice().getName() once, when the view
                                                                                 // is created, and is not refreshed while the view
                                                                                 // exists.
                                                                                 currentBinding.toolbar.setTitle(G.Companion.getCurrentDevice().getName());
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 // The six command buttons are registered first and
                                                                                 // then the help views; all of them are dispatched by
                                                                                 // id in onClick. A view registered here but not
                                                                                 // matched there would be ignored silently.
                                                                                 currentBinding.btnActive.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnInactive.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnSemiActive.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnLightOn.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnLightOff.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnOpenDoor.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnHeard.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 // btnHelpStatus is a TextView and the other help
                                                                                 // views are ImageViews, but all are routed to the
                                                                                 // same onClick as the command buttons.
                                                                                 currentBinding.btnHelpStatus.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnHelpActive.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnHelpSemiActive.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnHelpInactive.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnHelpDoor.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnHelpListen.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 currentBinding.btnHelpLightOn.setOnClickListener(this);
                                                                                 currentBinding = this.binding;
                                                                                 Intrinsics.checkNotNull(currentBinding);
                                                                                 // After the last listener, the status LiveData for
                                                                                 // the current device id is observed with the view
                                                                                 // lifecycle owner, not the fragment. Updates
                                                                                 // therefore reach HomeStatusHandler only while the
                                                                                 // view exists, and a recreated view registers a
                                                                                 // fresh observer.
                                                                                 currentBinding.btnHelpLightOff.setOnClickListener(this);
                                                                                 ((HomeViewModel)this.viewModelLazy.getValue()).statusDao.getDeviceStatus(G.Companion.getCurrentDevice().getId()).observe(this.getViewLifecycleOwner(), new HomeStatusHandler(this, 1));
                                                                                 // Reaching this return means every lookup succeeded
                                                                                 // and the observer is in place, so the missing-view
                                                                                 // exception below is skipped.
                                                                                 return;
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the id of the lookup that returned null, so getResourceName names the view
      // that failed. The NullPointerException then stops the view setup.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Command buttons break out of the labelled block with an action, which is then handed to
    * showSendMessageDialog. btnHeard opens its own dialog, help views show a fixed message, and
    * any other id or a null view returns without doing anything.
    */
   @Override
   public void onClick(View view) {
      // viewId is a boxed Integer so that a null view can be represented. Every comparison below
      // checks for null before unboxing, which avoids a NullPointerException.
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      Function0<Unit> action;
      // Each command branch assigns action and breaks out of this block to the
      // showSendMessageDialog call. Every non-command path returns inside the block, so action is
      // always assigned when the call is reached. Mapping: btnActive sends *11#, btnInactive *12#,
      // btnSemiActive *13#, btnLightOn *16#, btnLightOff *17#, btnOpenDoor *14#.
      label97: {
         if (viewId == null || viewId != R.id.btnActive) {
            if (viewId == null || viewId != R.id.btnInactive) {
               if (viewId == null || viewId != R.id.btnSemiActive) {
                  if (viewId == null || viewId != R.id.btnLightOn) {
                     if (viewId == null || viewId != R.id.btnLightOff) {
                        if (viewId == null || viewId != R.id.btnOpenDoor) {
                           // btnHeard does not send a command here. It shows a confirm dialog
                           // whose callback is a HomeStatusHandler built with this fragment and
                           // the value 0. That is a different handler value from the status
                           // observer's.
                           if (viewId != null && viewId == R.id.btnHeard) {
                              String title = "\u0642\u0628\u0644 \u0627\u0632 \u0634\u0631\u0648\u0639 \u0634\u0646\u0648\u062f \u0627\u0632 \u0648\u0635\u0644 \u0628\u0648\u062f\u0646 \u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646 \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062d\u0627\u0635\u0644 \u06a9\u0646\u06cc\u062f";
                              String positiveText = "\u062a\u0645\u0627\u0633";
                              String negativeText = "\u0644\u063a\u0648";
                              // The dialog reads its texts from these three keys.
                              // showSendMessageDialog uses the same keys with different strings.
                              Bundle arguments = new Bundle();
                              arguments.putString("TITLE", title);
                              arguments.putString("POSITIVE_TEXT", positiveText);
                              arguments.putString("NEGATIVE_TEXT", negativeText);
                              ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                              dialog.setArguments(arguments);
                              dialog.setCallback(new HomeStatusHandler(this, 0));
                              // Shown through the child fragment manager, so the dialog is tied to
                              // this fragment rather than the activity. The tag is empty.
                              dialog.show(this.getChildFragmentManager(), "");
                              return;
                           }

                           String message;
                           // Each help view picks one fixed message and shows it through
                           // UiUtilsKt.showMessage; nothing is sent. If an id matches neither a
                           // command button, btnHeard nor a help view, the else branch returns
                           // before any message is shown.
                           if (viewId != null && viewId == R.id.btnHelpStatus) {
                              message = "\u062f\u0631 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0622\u062e\u0631\u06cc\u0646 \u0648\u0636\u0639\u06cc\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u06a9\u0647 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0628\u0635\u0648\u0631\u062a \u0622\u06cc\u06a9\u0648\u0646\u06cc \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f";
                           } else if (viewId != null && viewId == R.id.btnHelpActive) {
                              message = "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062a\u0645\u0627\u0645\u06cc \u0632\u0648\u0646 \u0647\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u062d\u0627\u0644\u062a \u0641\u0639\u0627\u0644(\u0645\u0633\u0644\u062d) \u0642\u0631\u0627\u0631 \u0645\u06cc\u06af\u06cc\u0631\u0646\u062f";
                           } else if (viewId != null && viewId == R.id.btnHelpInactive) {
                              message = "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062a\u0645\u0627\u0645\u06cc \u0632\u0648\u0646 \u0647\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u062d\u0627\u0644\u062a \u063a\u06cc\u0631\u0641\u0639\u0627\u0644(\u063a\u06cc\u0631\u0645\u0633\u0644\u062d) \u0642\u0631\u0627\u0631 \u0645\u06cc\u06af\u06cc\u0631\u0646\u062f";
                           } else if (viewId != null && viewId == R.id.btnHelpSemiActive) {
                              message = "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u0641\u0642\u0637 \u0632\u0648\u0646 \u0647\u0627\u06cc \u06cc\u06a9 \u0648 \u062f\u0648 \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u062d\u0627\u0644\u062a \u0641\u0639\u0627\u0644(\u0645\u0633\u0644\u062d) \u0642\u0631\u0627\u0631 \u0645\u06cc\u06af\u06cc\u0631\u0646\u062f";
                           } else if (viewId != null && viewId == R.id.btnHelpLightOn) {
                              message = "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u062e\u0631\u0648\u062c\u06cc \u0631\u0644\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0648\u0634\u0646 \u0648 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u0648\u0633\u0627\u06cc\u0644 \u0628\u0631\u0642\u06cc \u0645\u062a\u0635\u0644 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f";
                           } else if (viewId != null && viewId == R.id.btnHelpLightOff) {
                              message = "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u062e\u0631\u0648\u062c\u06cc \u0631\u0644\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u062e\u0627\u0645\u0648\u0634 \u0648 \u0648\u0633\u0627\u06cc\u0644 \u0628\u0631\u0642\u06cc \u0645\u062a\u0635\u0644 \u062e\u0627\u0645\u0648\u0634 \u062e\u0648\u0627\u0647\u062f \u0634\u062f";
                           } else if (viewId != null && viewId == R.id.btnHelpListen) {
                              message = "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u0641\u0642\u0637 \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc\u06a9\u0647 \u06a9\u0647 \u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646 \u0645\u062e\u0635\u0648\u0635 \u0634\u0646\u0648\u062f \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u062a\u0635\u0644 \u0628\u0627\u0634\u062f \u0628\u0627 \u0627\u06cc\u062c\u0627\u062f \u062a\u0645\u0627\u0633 \u0628\u06cc\u0646 \u0634\u0645\u0627 \u0648 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0634\u0646\u0648\u062f \u0635\u062f\u0627\u06cc \u0645\u062d\u06cc\u0637 \u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0648\u062f. \u062f\u0631 \u062d\u0627\u0644\u062a \u0634\u0646\u0648\u062f \u0646\u06cc\u0632 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0628\u0627 \u0632\u062f\u0646 \u062f\u06a9\u0645\u0647 \u0647\u0627\u06cc \u0632\u06cc\u0631 \u06a9\u0646\u062a\u0631\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f:\n(\u06f1) \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647\n(\u06f2) \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062f\u0633\u062a\u06af\u0627\u0647\n(*)\u0631\u0648\u0634\u0646 \u06a9\u0631\u062f\u0646 \u0631\u0644\u0647 \u0644\u0627\u0645\u067e\n(#) \u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0631\u0644\u0647 \u0644\u0627\u0645\u067e";
                           } else if (viewId != null && viewId == R.id.btnHelpDoor) {
                              message = "\u0628\u0627 \u0632\u062f\u0646 \u0627\u06cc\u0646 \u0622\u06cc\u06a9\u0648\u0646 \u062e\u0631\u0648\u062c\u06cc \u0631\u0644\u0647 \u062f\u0631\u0628\u0627\u0632\u06a9\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0635\u0648\u0631\u062a \u0644\u062d\u0638\u0647 \u0627\u06cc \u0641\u0639\u0627\u0644 \u0634\u062f\u0647 \u0648 \u062f\u0631\u0635\u0648\u0631\u062a \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u0628\u0627\u0632\u06a9\u0646 \u0645\u0646\u0632\u0644 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062f\u0631\u0628 \u0645\u0646\u0632\u0644 \u062e\u0648\u0627\u0647\u06cc\u062f \u0628\u0648\u062f";
                           } else {
                              return;
                           }

                           // message is always assigned at this point, because the only path with
                           // no match returned just above.
                           UiUtilsKt.showMessage(this, message);
                           return;
                        }

                        // btnOpenDoor. The view model is fetched inside invoke, so it is resolved
                        // when the callback runs, not at tap time.
                        action = new Function0<Unit>() {
                           @Override
                           public Unit invoke() {
                              // sendCommand receives the raw command string; the view model
                              // decides how it is delivered.
                              HomeFragment.getViewModel(HomeFragment.this).sendCommand("*14#");
                              return Unit.INSTANCE;
                           }
                        };
                        break label97;
                     }

                     // btnLightOff maps to command *17#.
                     action = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                           HomeFragment.getViewModel(HomeFragment.this).sendCommand("*17#");
                           return Unit.INSTANCE;
                        }
                     };
                     break label97;
                  }

                  // btnLightOn maps to command *16#.
                  action = new Function0<Unit>() {
                     @Override
                     public Unit invoke() {
                        HomeFragment.getViewModel(HomeFragment.this).sendCommand("*16#");
                        return Unit.INSTANCE;
                     }
                  };
                  break label97;
               }

               // btnSemiActive maps to command *13#.
               action = new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                     HomeFragment.getViewModel(HomeFragment.this).sendCommand("*13#");
                     return Unit.INSTANCE;
                  }
               };
               break label97;
            }

            // btnInactive maps to command *12#.
            action = new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  HomeFragment.getViewModel(HomeFragment.this).sendCommand("*12#");
                  return Unit.INSTANCE;
               }
            };
            break label97;
         }

         // Reached when the outermost check fails, which means viewId equals R.id.btnActive, so
         // this branch builds the *11# action.
         action = new Function0<Unit>() {
            @Override
            public Unit invoke() {
               HomeFragment.getViewModel(HomeFragment.this).sendCommand("*11#");
               return Unit.INSTANCE;
            }
         };
      }

      // The action is passed on rather than called, so no command is sent at tap time. Sending
      // depends on the dialog invoking its callback.
      this.showSendMessageDialog(action);
   }

   /**
    * Returns true only for the messages and more items, and navigates to the matching destination.
    * For any other item it returns false, leaving the event unconsumed.
    */
   @Override
   public boolean onMenuItemClick(MenuItem item) {
      Integer itemId;
      boolean handled;
      label35: {
         // Starts as handled and is cleared below only when the id matches neither known item.
         // Example: a null item gives itemId null, so the condition holds and the result is false.
         handled = true;
         if (item != null) {
            itemId = item.getItemId();
         } else {
            itemId = null;
         }

         // true only when itemId is neither R.id.messages nor R.id.more, including the null case.
         if ((itemId == null || itemId != R.id.messages) && (itemId == null || itemId != R.id.more)) {
            handled = false;
         }

         if (itemId != null && itemId == R.id.messages) {
            // ActionOnlyNavDirections carries only the action id, so no arguments reach the
            // messages destination.
            ActionOnlyNavDirections nav = new ActionOnlyNavDirections(R.id.action_home_to_messages);
            NavControllerHelper.findNavController(this).navigate(nav);
            break label35;
         }

         // Separate from the messages check, and that branch already left the block, so at most
         // one navigation happens per tap.
         if (itemId != null && itemId == R.id.more) {
            ActionOnlyNavDirections nav = new ActionOnlyNavDirections(R.id.action_home_to_more);
            NavControllerHelper.findNavController(this).navigate(nav);
         }
      }

      // handled is true for the two navigated items and false otherwise, which tells the toolbar
      // whether the tap was consumed.
      return handled;
   }

   /**
    * Shared by all six command buttons in onClick. It builds a confirm dialog whose callback wraps
    * the given action; the action itself is not called here.
    */
   public final void showSendMessageDialog(Function0<Unit> action) {
      String title = "\u0622\u06cc\u0627 \u067e\u06cc\u0627\u0645\u06a9 \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f\u061f";
      String positiveText = "\u0628\u0644\u0647";
      String negativeText = "\u062e\u06cc\u0631";
      // Same TITLE, POSITIVE_TEXT and NEGATIVE_TEXT keys as the btnHeard dialog, but with this
      // dialog's own fixed texts.
      Bundle arguments = new Bundle();
      arguments.putString("TITLE", title);
      arguments.putString("POSITIVE_TEXT", positiveText);
      arguments.putString("NEGATIVE_TEXT", negativeText);
      ConfirmDialogFragment dialog = new ConfirmDialogFragment();
      dialog.setArguments(arguments);
      // The callback field is assigned directly here, while the btnHeard dialog goes through
      // setCallback. The action is wrapped in an ActionRunnable built with the value 1.
      dialog.callback = new ActionRunnable(action, 1);
      // Shown through the child fragment manager with an empty tag, as in onClick, so the dialog
      // belongs to this fragment.
      dialog.show(this.getChildFragmentManager(), "");
   }
}
