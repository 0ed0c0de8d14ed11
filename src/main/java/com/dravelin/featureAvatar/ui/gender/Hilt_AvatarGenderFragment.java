/*
 * Hilt base fragment for AvatarGenderFragment. A FragmentComponentManager is created lazily under
 * a lock, and on the first attach the fragment component it supplies is cast to
 * AvatarGenderFragment_GeneratedInjector. The host context is wrapped once by
 * FragmentComponentManager.createContextWrapper and served from getContext, while the layout
 * inflater is cloned into its own wrapper. The wrapper, the injected flag and the manager persist
 * for the fragment's lifetime, so onAttach with an Activity rejects a different activity. Default
 * view model creation is delegated to Hilt's fragment factory.
 */
package com.dravelin.featureAvatar.ui.gender;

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

public abstract class Hilt_AvatarGenderFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Host context wrapper created once by initializeFragmentContext and returned by getContext
   * afterwards.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Flipped to true before the injector runs, so a second onAttach through either overload does
   * nothing more.
   */
  public boolean componentInjected = false;

  /**
   * Captured only when the wrapper is first built. When true, getContext still returns the wrapper
   * after the host context becomes null; otherwise it returns null.
   */
  public boolean handledContextFix;

  /**
   * Volatile so threads reading it outside the lock see a fully built manager after the
   * double-checked creation.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object for creating componentManager exactly once.
   */
  public final Object componentManagerLock = new Object();

  public Hilt_AvatarGenderFragment() {
    super();
  }

  public Hilt_AvatarGenderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // After detach the host context is null, and unless the fix flag was set, null is returned
    // instead of the old wrapper.
    if (super.getContext() == null && !handledContextFix) {
      return null;
    }
    initializeFragmentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // With no wrapper yet, the check passes. If the existing wrapper belongs to another activity,
    // checkState throws an IllegalStateException, since the old wrapper would otherwise be reused.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeFragmentContext();
    if (!componentInjected) {
      componentInjected = true;
      // This cast throws ClassCastException unless the component implements the injector
      // interface.
      AvatarGenderFragment_GeneratedInjector injector = (AvatarGenderFragment_GeneratedInjector) generatedComponent();
      AvatarGenderFragment avatarGenderFragment = (AvatarGenderFragment) this;
      injector.inject();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeFragmentContext();
    if (!componentInjected) {
      componentInjected = true;
      AvatarGenderFragment_GeneratedInjector injector = (AvatarGenderFragment_GeneratedInjector) generatedComponent();
      AvatarGenderFragment avatarGenderFragment = (AvatarGenderFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the cloned inflater's context together with this fragment, so inflated views resolve
    // the fragment's component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(
            inflater,
            this
        )
    );
  }

  public final void initializeFragmentContext() {
    // Runs its body only once; the fix flag comes from the same host context at that point and is
    // not updated later.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      handledContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked null check avoids locking after creation, and the repeated check inside the
    // lock keeps two racing threads from creating two managers.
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
    // Uses the same one-time manager creation as componentManager before returning its component.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own default factory is passed as the fallback for view models outside Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
