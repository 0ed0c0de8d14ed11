/*
 * Base fragment that joins a Hilt fragment component to the fragment lifecycle. On attach it wraps
 * the host context, creates the component manager lazily and runs the generated injector.
 * getContext and onGetLayoutInflater hand out the wrapped context, so callers and inflated views
 * resolve through the fragment component. Creation of componentManager is guarded by
 * double-checked locking on componentManagerLock, and the injected flag lets injection happen at
 * most once per instance even though both onAttach overloads try it.
 */
package com.dravelin.text2image;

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

public abstract class Hilt_TextToImageFragment extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * volatile, so the unlocked null check in the double-checked pattern sees either null or a
    * fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Guards against a second injection when both onAttach overloads run for one attach.
    */
   public boolean injected = false;
   public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
   /**
    * When set, getContext keeps returning the wrapper even after the host context is gone.
    */
   public boolean contextInjected;

   public Hilt_TextToImageFragment() {
      super();
   }

   public Hilt_TextToImageFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Context getContext() {
      // Returns null only if there is no host context and contextInjected is false; otherwise the
      // wrapper is created if needed and returned.
      if ((super.getContext() == null) && !this.contextInjected) return null;
      else {
         this.ensureContextWrapper();
         return this.componentContextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the framework's default factory to Hilt's fragment factory builder; view models of
      // this fragment are created through the result.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
     // The first test skips locking once the manager exists; the second, under the lock, stops two
     // threads from both creating one.
     if (componentManager == null) {
       synchronized (componentManagerLock) {
         if (componentManager == null) {
           componentManager = new FragmentComponentManager(this);
         }
       }
     }
     return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapperParentActivity = this.componentContextWrapper;
      // Passes on a first attach, because the wrapper is still null; fails when a wrapper exists
      // that belongs to a different activity.
      Preconditions.checkState(wrapperParentActivity == null || FragmentComponentManager.findActivity(wrapperParentActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is set before inject runs, so a nested attach call cannot inject a second time.
      if (!this.injected) {
         this.injected = true;
         TextToImageFragment_GeneratedInjector injector = (TextToImageFragment_GeneratedInjector) this.generatedComponent();
         TextToImageFragment fragment = (TextToImageFragment) this;
         injector.inject();
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         TextToImageFragment_GeneratedInjector injector = (TextToImageFragment_GeneratedInjector) this.generatedComponent();
         TextToImageFragment fragment = (TextToImageFragment) this;
         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater lp = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context tied to this fragment, so they can reach its component.
      return lp.cloneInContext(FragmentComponentManager.createContextWrapper(lp, this));
   }

   public final void ensureContextWrapper() {
      // The wrapper is built only once; later calls keep it even if the host context changes, so
      // onAttach(Activity) checks the activity first.
      if (this.componentContextWrapper == null) {
         Context contextParent = super.getContext();
         this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextParent, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
