/*
 * Base fragment that supplies YouniverseGenderFragment with a wrapped context and one-time
 * injection. The first attach builds a FragmentContextWrapper, m() creates the
 * FragmentComponentManager lazily, and its result is cast to
 * YouniverseGenderFragment_GeneratedInjector, whose no-argument inject() is called. getContext and
 * onGetLayoutInflater then hand out wrapped contexts, and the default ViewModel factory is passed
 * through DefaultViewModelFactories.b.
 */
package com.dravelin.featureYouniverse.ui.gender;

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

public abstract class Hilt_YouniverseGenderFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_YouniverseGenderFragment() {
  }

  public Hilt_YouniverseGenderFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Context getContext() {
    // With no base context, null is returned unless contextFixEnabled was set during an earlier
    // attach, in which case the wrapper kept from that attach is returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // The wrapper and the flag are set once together, so a later attach keeps the first wrapper
    // and flag.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public final Object m() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the recheck under componentManagerLock stops two threads from each creating
    // one.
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
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The condition holds when no wrapper exists yet, or when FragmentComponentManager.b of the
    // existing wrapper is this same activity.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The flag is set before injecting, so injection happens at most once even though AndroidX's
    // onAttach(Context) can call this overload during the same attach.
    if (!injected) {
      injected = true;
      YouniverseGenderFragment_GeneratedInjector injector = (YouniverseGenderFragment_GeneratedInjector) m();
      YouniverseGenderFragment fragment = (YouniverseGenderFragment) this;
      // The entry point's inject() takes no argument, so the fragment instance is not handed to
      // it.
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
      YouniverseGenderFragment_GeneratedInjector injector = (YouniverseGenderFragment_GeneratedInjector) m();
      YouniverseGenderFragment fragment = (YouniverseGenderFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the clone gives created views a FragmentContextWrapper around the inflater
    // instead of the bare context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }
}
