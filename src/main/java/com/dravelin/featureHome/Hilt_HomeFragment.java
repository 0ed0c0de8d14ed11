/*
 * Hilt base for HomeFragment that injects it on attach and makes its context carry the fragment's
 * Hilt component. Attaching builds a context wrapper once and lazily creates a
 * FragmentComponentManager. It then casts the generated component to
 * HomeFragment_GeneratedInjector and injects at most once per instance. getContext and
 * onGetLayoutInflater expose wrapped contexts, so lookups and inflated views reach the same
 * component.
 */
package com.dravelin.featureHome;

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

public abstract class Hilt_HomeFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public final Object componentManagerLock = new Object();

  public boolean injected;

  public Hilt_HomeFragment() {
    super();
    injected = false;
  }

  public Hilt_HomeFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  @Override
  public final Context getContext() {
    // Before attach the host context is null, and null is returned unless an earlier
    // initializeContextWrapper set contextFixEnabled, in which case the cached wrapper is
    // returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets readers skip the lock once it is set, and
    // the lock stops two threads from creating separate managers for one fragment.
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
    // Same lazy creation as componentManager(), because onAttach may reach here before anything
    // else has built the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never reset, so a reattach to a different activity would leave it pointing at
    // the old one; this check throws instead.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    // The flag limits injection to one run per instance, even if both onAttach overloads execute
    // or the fragment attaches again.
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a fragment-bound wrapper, so views inflated from it resolve the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
