/*
 * Base class for a fragment that wants Hilt field injection and a Hilt-aware context. On attach it
 * wraps the host context, lazily builds the fragment component manager, casts the generated
 * component to ColorizeFragment_GeneratedInjector and calls injectFragment() once. getContext()
 * and onGetLayoutInflater() return wrappers so that lookups and inflated views reach the
 * fragment's component, and ViewModel creation goes through Hilt.
 */
package com.dravelin.featureColorize;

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

public abstract class Hilt_ColorizeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built by initContextWrapper() and never cleared, so a later attach to a different activity is
   * caught by the check in onAttach(Activity).
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from the FragmentGetContextFix flag when the wrapper is first built; while it is false,
   * getContext() returns null once the base context is gone.
   */
  public boolean contextFixed;

  /**
   * Volatile so the unlocked first null check in componentManager() never sees a half-built manager from another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ColorizeFragment() {
  }

  public Hilt_ColorizeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null when the fragment is detached and the flag is off; with the flag on, the cached
    // wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(baseContext);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the standard factory so ViewModels requested from this fragment can be built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock after creation, and the inner check
    // keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A retained fragment re-attached to a new activity would keep a wrapper tied to the old one,
    // so this state check fails in that case.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Guards against injecting twice, because both onAttach overloads can run during one attach.
    if (!injected) {
      injected = true;
      ColorizeFragment_GeneratedInjector injector = (ColorizeFragment_GeneratedInjector) generatedComponent();
      ColorizeFragment fragment = (ColorizeFragment) this;
      injector.injectFragment();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ColorizeFragment_GeneratedInjector injector = (ColorizeFragment_GeneratedInjector) generatedComponent();
      ColorizeFragment fragment = (ColorizeFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context wraps this fragment, so views it inflates can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Set before injectFragment() runs and never reset.
   */
  public boolean injected = false;
}
