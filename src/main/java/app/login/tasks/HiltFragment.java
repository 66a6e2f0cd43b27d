/*
 * Base fragment that hooks a fragment into Hilt injection. It lazily creates a component manager,
 * wraps the fragment's context so that lookups go through Hilt, and injects the fragment once when
 * it is attached. Both onAttach overloads first ensure the wrapper and then call injectOnce, so
 * the wrapper exists before injection runs. getContext and the layout inflater hand out wrapped
 * contexts. injectOnce casts the fragment to LoginFragment and the component to
 * LoginFragmentInjector.
 */
package app.login.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.cityguard.login.LoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
   public HiltFragment() {
      super();
   }
   public HiltFragment(int contentLayoutId) {
      super(contentLayoutId);
   }
   public volatile FragmentComponentManager componentManager = null;
   public final Object componentLock = new Object();
   public ContextWrapper contextWrapper = null;
   public boolean injected = false;
   public boolean parentAttached;
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // When the get-context fix is disabled, parentAttached is true and getContext keeps
         // returning the wrapper even after the fragment's own context becomes null.
         this.parentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A fragment reattached to a different activity would keep a wrapper for the old one. This
      // check throws IllegalStateException in that case, and skips the check on the first attach
      // while the wrapper is still null.
      Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this fragment get a Hilt-aware context instead of the plain one.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public Context getContext() {
      // With the fix enabled, a detached fragment reports no context, like a plain Fragment.
      if (super.getContext() == null && !this.parentAttached) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory is layered over the default factory, which is passed in as the
      // fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void injectOnce() {
      if (!this.injected) {
         // The flag is set before inject runs, so a reentrant attach during injection does not
         // inject a second time.
         this.injected = true;
         ((LoginFragmentInjector) this.generatedComponent()).inject((LoginFragment) this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later callers skip the lock once the
      // manager has been published.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }

         }
      }
      return this.componentManager.generatedComponent();
   }
}
