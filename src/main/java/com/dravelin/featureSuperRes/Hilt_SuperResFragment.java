/*
 * Base fragment that connects SuperResFragment to Hilt. On attach, it wraps the host context and
 * then, once per instance, gets the generated component and calls its injector. The component
 * manager is created lazily under a lock, and generatedComponent() uses it. The context wrapper is
 * created once and reused by getContext() and by the layout inflater. A later attach compares the
 * wrapper's activity with the new one. Any subclass must be a SuperResFragment, because both
 * attach paths cast this to that type.
 */
package com.dravelin.featureSuperRes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SuperResFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Stays null until the first call to componentManager(). It is volatile so a manager published
    * inside the lock is also seen by threads that skip the lock.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set once by initContextWrapper() and never cleared. onAttach(Activity) compares its activity
    * with the incoming one.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
    * getContext() returns the wrapper even when the base context is null.
    */
   public boolean contextFixApplied;
   /**
    * Makes injection run at most once per instance, whichever onAttach overload reaches it first.
    */
   public boolean injected;
   /**
    * Monitor for componentManager(). Both constructors create it, so it exists before any lock is
    * taken.
    */
   public final Object componentManagerLock;

   public Hilt_SuperResFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public Hilt_SuperResFragment(int contentLayoutId) {
      // Passes the layout id on to Fragment. Otherwise it sets up the same state as the
      // no-argument constructor.
      super(contentLayoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
      // is this same activity object; otherwise the state check fails with the message shown.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Both casts require the component to implement the injector interface and this object to
         // be a SuperResFragment.
         SuperResFragment_GeneratedInjector injector = (SuperResFragment_GeneratedInjector) this.generatedComponent();
         SuperResFragment fragment = (SuperResFragment) this;
         injector.injectSuperResFragment();
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      // Does the same once-only injection as the Activity overload, but without checking that the
      // activity is the same.
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         SuperResFragment_GeneratedInjector injector = (SuperResFragment_GeneratedInjector) this.generatedComponent();
         SuperResFragment fragment = (SuperResFragment) this;
         injector.injectSuperResFragment();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a context wrapper for this fragment, so views inflated for it get
      // that wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Returns null when the base context is null and the flag is false, for example before
      // attach. In every other case it returns the wrapper, creating it first if needed.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      // Only the first call builds the wrapper. Later calls keep it even if the base context has
      // changed.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the superclass's default factory to DefaultViewModelFactories.getFragmentFactory and
      // returns the factory that call gives back.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      // Each call goes through the same lazily created manager.
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      // Lazily create the component manager with double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // This second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }
}
