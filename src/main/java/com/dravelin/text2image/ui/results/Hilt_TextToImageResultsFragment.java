/*
 * Base fragment that wires the results fragment into Hilt injection. It lazily builds one
 * FragmentComponentManager, and on attach it casts that manager's generated component to the
 * fragment's generated injector and injects once. A context wrapper tied to this fragment is
 * created on attach, returned from getContext, and used when cloning the layout inflater. The
 * default view model factory is routed through Hilt's fragment factory so injected view models can
 * be created.
 */
package com.dravelin.text2image.ui.results;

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

public abstract class Hilt_TextToImageResultsFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by ensureContextWrapper and then kept; onAttach checks that its activity matches
   * the one being attached.
   */
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TextToImageResultsFragment() {
    super();
  }

  public Hilt_TextToImageResultsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Null comes back only when the host context is null and contextFixEnabled is false; otherwise
    // the stored wrapper is returned, built first if absent.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under the lock stops two threads from each creating one.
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
    // Uses the same lazy creation as componentManager(), so whichever runs first builds the single
    // shared manager.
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
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity, so reattaching this
    // instance to another activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    // The flag limits injection to one run per instance, because the Context overload of onAttach
    // may also call this one during a single attach.
    if (!injected) {
      injected = true;
      TextToImageResultsFragment_GeneratedInjector injector =
          (TextToImageResultsFragment_GeneratedInjector) this.generatedComponent();
      TextToImageResultsFragment fragment = (TextToImageResultsFragment) this;
      injector.inject();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Shares the injected flag with the Activity overload, so whichever runs first does the
    // injection.
    if (!injected) {
      injected = true;
      TextToImageResultsFragment_GeneratedInjector injector =
          (TextToImageResultsFragment_GeneratedInjector) this.generatedComponent();
      TextToImageResultsFragment fragment = (TextToImageResultsFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment receive a context wrapper bound to it rather than the
    // bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values are computed only on first creation, from the host context at that moment.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
