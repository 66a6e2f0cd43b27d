/*
 * Hilt base for HomeFragment. Attaching wraps the host context in a fragment-scoped wrapper and
 * injects the fragment through a component created lazily on first request. getContext and the
 * layout inflater hand out that wrapper instead of the raw host context. The wrapper is created by
 * whichever of onAttach or getContext runs first, and injection runs at most once per instance.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.cityguard.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
  * Base Fragment that sets up Hilt injection for {@link HomeFragment}.
  */
public abstract class HiltHomeFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Lazily created by generatedComponent; volatile so other threads see it only once it is fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, so the nested onAttach(Activity) call made from onAttach(Context)
   * does not inject a second time.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left over from an attach to another activity makes this check fail instead of
    // reusing stale state.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive the fragment's wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the host context only once.
  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The get-context flag is sampled from the first base context seen and kept afterwards.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public HiltHomeFragment() {
    super();
  }

  public HiltHomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  /** Injects this fragment exactly once. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
    }
  }

  public ContextWrapper contextWrapper;

  public boolean disableGetContext;

  @Override
  public Context getContext() {
    // No host with the fix enabled gives null; with the fix disabled, the stored wrapper, possibly
    // from an earlier host, is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed to Hilt as the delegate for view models Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
