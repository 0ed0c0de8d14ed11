/*
 * Base fragment that connects AvatarRootFragment to Hilt: it lazily creates one
 * FragmentComponentManager, injects the fragment on its first attach, and supplies a context and
 * layout inflater wrapped around the fragment component. Both onAttach overloads run
 * initContextWrapper before injecting, so getContext and the inflater see the wrapper from then
 * on. The injected flag keeps a later attach from injecting twice.
 */
package com.dravelin.featureAvatar.ui.root;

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

public abstract class Hilt_AvatarRootFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null checks in componentManager() and generatedComponent() see a
   * manager that another thread has fully published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before calling inject so any later onAttach, through either overload, skips injection.
   */
  public boolean injected = false;

  public Hilt_AvatarRootFragment() {
  }

  public Hilt_AvatarRootFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores isFragmentGetContextFixDisabled for the first host context; when true, getContext keeps
   * returning the wrapper after the host context becomes null.
   */
  public boolean contextFixApplied;

  @Override
  public final Context getContext() {
    // Without a host context and with the flag false, returns null rather than the old wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is taken only while the manager is still null, and the check is repeated inside
      // it, so one manager is created per fragment.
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
    // Rejects a second attach to a different activity, because the existing wrapper is bound to
    // the first.
    Preconditions.checkState(
          contextWrapper == null
              || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AvatarRootFragment_GeneratedInjector) this.generatedComponent()).inject((AvatarRootFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AvatarRootFragment_GeneratedInjector) this.generatedComponent()).inject((AvatarRootFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
