/*
 * Base fragment that wires Hilt injection into TextToImageInputFragment. On attach it wraps the
 * host context in a component-aware wrapper, builds the fragment component manager lazily, and
 * injects exactly once through the generated entry point. getContext and the layout inflater both
 * hand out the wrapped context, so views and lookups resolve against the fragment's component;
 * ensureContextWrapper must run before contextWrapper is read.
 */
package com.dravelin.text2image.ui.input;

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

public abstract class Hilt_TextToImageInputFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and never reset here, so later attaches reuse the same
   * wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Recorded from the Hilt flag when the wrapper is built; when true, getContext keeps returning
   * the wrapper even after the base context becomes null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the double-checked lazy creation in componentManager() and generatedComponent()
   * hands other threads a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection, since both onAttach overloads can run for the same attach.
   */
  public boolean injected = false;

  public Hilt_TextToImageInputFragment() {
  }

  public Hilt_TextToImageInputFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // Before the first attach the base context is null and contextFixApplied is still false, so
    // this returns null instead of creating a wrapper around a missing context.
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

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      // Reads the flag from the same base context that was just wrapped.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Rejects reattaching to a different activity, because the cached wrapper would still point at
    // the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // Set before injecting so a second or reentrant attach skips injection.
      injected = true;
      TextToImageInputFragment_GeneratedInjector injector = (TextToImageInputFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not the fragment the injector was generated for
      TextToImageInputFragment fragment = (TextToImageInputFragment) this;
      injector.inject();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      TextToImageInputFragment_GeneratedInjector injector = (TextToImageInputFragment_GeneratedInjector) generatedComponent();
      // Fails fast if this is not the fragment the injector was generated for
      TextToImageInputFragment fragment = (TextToImageInputFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so views inflated by this fragment can reach
    // Hilt's view components.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
