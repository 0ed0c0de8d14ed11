/*
 * Hilt base fragment that wraps the fragment context and injects members once on attach. Both
 * onAttach overloads build the context wrapper, then, guarded by the injected flag, cast the
 * lazily created component to the injector interface and call inject. getContext and the layout
 * inflater hand out the Hilt wrapper, and the default ViewModel factory is routed through Hilt.
 */
package com.dravelin.featureManageAccount.ui;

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

/**
 * A fragment that synchronously injects its members.
 *
 * <p>Injection happens in {@link Fragment#onAttach(Context)}, and {@link #getContext()} returns
 * a Hilt context wrapper around the fragment's context.
 */
public abstract class Hilt_ManageAccountFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Read from FragmentGetContextFix when the wrapper is built; while true, getContext keeps
   * returning the wrapper even after the base context is gone.
   */
  public boolean contextFixApplied;

  /**
   * Manager of the generated fragment component, created once on first use.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Double-checked locking: the volatile field lets the unlocked first read see a fully built
   * manager, and the lock keeps two threads from creating two managers.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Lock guarding the creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before inject is called, so whichever onAttach overload runs first injects and the other
   * skips.
   */
  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public Hilt_ManageAccountFragment() {}

  public Hilt_ManageAccountFragment(int resId) {
    super(resId);
  }

  /**
   * Before attach the base context is null, so this returns null unless the fix flag was set by an
   * earlier wrapper build.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Views inflated with this inflater get the Hilt wrapper as their context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Only the first call builds the wrapper; later calls keep it, which is why the Activity
   * overload checks the activity first.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Hilt's fragment factory is built around the base class's own factory.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get a reference to the component to be used to inject the {@link Fragment}. The fragment will
   * be injected with the resulting component during {@link #onAttach(Context)}.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Must run before initContextWrapper: a wrapper from an earlier attach to a different activity
    // fails here instead of being silently reused.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ManageAccountFragment_GeneratedInjector) this.generatedComponent()).inject();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ManageAccountFragment_GeneratedInjector) this.generatedComponent()).inject();
    }
  }
}
