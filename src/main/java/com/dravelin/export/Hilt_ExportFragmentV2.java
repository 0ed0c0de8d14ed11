/*
 * Base class that gives ExportFragmentV2 Hilt injection. A FragmentComponentManager is created
 * lazily under componentManagerLock and supplies the generated component. On the first onAttach,
 * that component is cast to ExportFragmentV2_GeneratedInjector and injectFragment is called with
 * this fragment. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return
 * Hilt wrappers or factories built around what the Fragment superclass returns. Both onAttach
 * overloads and getContext call ensureContextWrapper, so the wrapper exists before it is handed
 * out.
 */
package com.dravelin.export;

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

public abstract class Hilt_ExportFragmentV2 extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built; while false, getContext
   * returns null whenever the underlying fragment context is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the unlocked null check in componentManager and generatedComponent sees a fully
   * published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes sure the two onAttach overloads, or repeated attaches, inject at most once per instance.
   */
  public boolean injected = false;

  public Hilt_ExportFragmentV2() {
    super();
  }

  public Hilt_ExportFragmentV2(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops two threads from each
    // creating a manager.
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
    // Repeats the lazy creation so this works even when called before componentManager().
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

    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper already exists for a different activity, as when a retained fragment is
    // attached to a new activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ExportFragmentV2_GeneratedInjector) generatedComponent())
          .injectFragment(((ExportFragmentV2) this));
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ExportFragmentV2_GeneratedInjector) generatedComponent())
          .injectFragment(((ExportFragmentV2) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but switches its context to one created for
    // this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Built once from the context present at the first call; later calls keep the same wrapper.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
