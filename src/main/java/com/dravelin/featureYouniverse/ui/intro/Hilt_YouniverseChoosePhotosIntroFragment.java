/*
 * Gives a fragment a lazily built dependency component, injects it once on first attach, and
 * routes its context, layout inflater and default view-model factory through wrapper objects. Both
 * onAttach overloads share the injected flag, so injection runs once even if both are called.
 * initContextWrapper builds componentContextWrapper once from whatever context the fragment has at
 * that moment, and getContext and both attach paths reuse it. generatedComponent may be called
 * from any thread, so the component manager is created under a lock.
 */
package com.dravelin.featureYouniverse.ui.intro;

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

public abstract class Hilt_YouniverseChoosePhotosIntroFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The lazily created component manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the lazy creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set to true before injecting, so any later onAttach call, through either overload, skips
   * injection.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Built once by initContextWrapper and then returned by getContext for the rest of the
   * fragment's life.
   */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * Read once when the context wrapper is created. When set, getContext returns the wrapper even if
   * the fragment currently has no context.
   */
  public boolean contextFixEnabled;

  public Hilt_YouniverseChoosePhotosIntroFragment() {
    super();
  }

  public Hilt_YouniverseChoosePhotosIntroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;
    // The condition holds when no wrapper exists yet or the wrapper's activity is the one now
    // attaching, so re-attaching to a different activity fails it.
    Preconditions.a(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      YouniverseChoosePhotosIntroFragment_GeneratedInjector injector = (YouniverseChoosePhotosIntroFragment_GeneratedInjector) generatedComponent();
      YouniverseChoosePhotosIntroFragment fragment = (YouniverseChoosePhotosIntroFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      YouniverseChoosePhotosIntroFragment_GeneratedInjector injector = (YouniverseChoosePhotosIntroFragment_GeneratedInjector) generatedComponent();
      YouniverseChoosePhotosIntroFragment fragment = (YouniverseChoosePhotosIntroFragment) this;
      injector.injectFragment();
    }
  }

  /*
   Creates the context wrapper on first use.
  */
  public final void initContextWrapper() {
    // Only the first call builds the wrapper; later calls keep the first parent context, so a
    // later context change is not reflected in the wrapper.
    if (componentContextWrapper == null) {
      Context parentContext = super.getContext();
      componentContextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a copy of the parent inflater whose context is a new wrapper around it and this
    // fragment, so views inflated with it see that wrapper as their context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Returns the context wrapper, or null if the fragment has no context and the flag is not set.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    // Reached only when the fragment has a context or the wrapper already exists, because
    // contextFixEnabled can only become true after the wrapper is built; any wrapper created here
    // therefore has a non-null parent.
    initContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the base Fragment's default factory to Hilt's fragment factory, and view-model lookups
    // on this fragment use the result by default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
