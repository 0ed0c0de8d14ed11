/*
 * Abstract Fragment base that hooks a login fragment into a Hilt component and injects it only
 * once. On attach it builds a wrapped context, casts the generated component to the login injector
 * and calls inject(). getContext() and the inflater expose contexts wrapped for this fragment, and
 * view models come from Hilt's default factory. The component manager is made lazily under a lock
 * and shared by all later calls.
 */
package com.dravelin.featureLogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Plain ContextWrapper here, so ensureContextWrapper stores the created wrapper without a cast.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * When true, getContext() still returns the wrapper after the host context is gone.
   */
  public boolean needsContextFix;

  /**
   * volatile so the unlocked first check sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run across both onAttach overloads and any re-attach.
   */
  public boolean injected = false;

  public Hilt_LoginFragment() {
  }

  public Hilt_LoginFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Example: detached with needsContextFix false yields null; with it true the kept wrapper is
    // returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the inner check stops two threads that both saw null from each building a
    // manager.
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
    // Goes through componentManager(), so the locked creation lives in one place.
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContextWrapper = this.componentContextWrapper;
    // A wrapper from an earlier attach must resolve to this same activity, or checkState throws.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // A component lacking this interface fails here with ClassCastException.
      LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) generatedComponent();
      // Fails fast when this is not a LoginFragment.
      LoginFragment fragment = (LoginFragment) this;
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
      LoginFragment_GeneratedInjector injector = (LoginFragment_GeneratedInjector) generatedComponent();
      // Fails fast when this is not a LoginFragment.
      LoginFragment fragment = (LoginFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped for this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs only with the first wrapper creation; later calls skip the block.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
