/*
 * Hilt base fragment that injects its concrete subclass and wraps its context. Each onAttach
 * overload first calls initContext to make sure one FragmentContextWrapper exists. Then, guarded
 * by the injected flag, it builds the FragmentComponentManager lazily in m(), casts the result to
 * the generated injector and passes this fragment in. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and the default ViewModel factory goes through DefaultViewModelFactories
 * before it is returned.
 */
package com.dravelin.featureYouniverse.ui.choose;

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

public abstract class Hilt_YouniverseChooseFlowFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContext and never cleared, so later attaches and getContext calls reuse it.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Volatile so the double-checked null test in m() sees a fully built manager created on another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads share this flag, so injection happens only once per instance even if
   * both are called.
   */
  public boolean injected = false;

  public Hilt_YouniverseChooseFlowFragment() {
  }

  public Hilt_YouniverseChooseFlowFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Returns null only while the superclass has no context and the fix flag is unset; once the
    // flag is set, the earlier wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object m() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.m();
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedActivity = contextWrapper;
    Preconditions.a(wrappedActivity == null || FragmentComponentManager.b(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant attach does not inject a second
      // time.
      injected = true;
      ((YouniverseChooseFlowFragment_GeneratedInjector) m()).injectChooseFlowFragment(((YouniverseChooseFlowFragment) this));
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((YouniverseChooseFlowFragment_GeneratedInjector) m()).injectChooseFlowFragment(((YouniverseChooseFlowFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater =  super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Reads super.getContext() rather than getContext(), because the override calls initContext
      // and would recurse while contextWrapper is still null.
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }
}
