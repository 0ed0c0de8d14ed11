/*
 * Base fragment that hooks AvatarBundleFragment into Hilt: on the first attach it wraps the host
 * context and injects the fragment through its fragment component. A lazily built
 * FragmentComponentManager supplies that component. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so the fragment and its views reach the same component.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt.
 */
package com.dravelin.featureAvatar.ui.bundle;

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

public abstract class Hilt_AvatarBundleFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Built once by ensureContextWrapper and never reset, so after the first attach getContext
   * returns this same object.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores what isFragmentGetContextFixDisabled reported. When true, getContext keeps returning
   * the existing wrapper even after super.getContext() turns null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the unlocked null check in componentManager and generatedComponent sees a
   * fully published manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so injection happens once per instance even when both onAttach
   * overloads run for one attach.
   */
  public boolean injected = false;

  public Hilt_AvatarBundleFragment() {
  }

  public Hilt_AvatarBundleFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, as when one fragment instance
    // is reattached to a new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Wrap the original context and inject as soon as the fragment is first attached to a context.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AvatarBundleFragment_GeneratedInjector) generatedComponent()).inject((AvatarBundleFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Wrap the original context and inject as soon as the fragment is first attached to a context.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((AvatarBundleFragment_GeneratedInjector) generatedComponent()).inject((AvatarBundleFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Return null if this was invoked before super.onAttach to respect the Fragment contract.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone see the wrapper as their context, which leads them to the
    // fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner check stops two threads from each building one.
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

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default factory, which serves as the fallback for view model classes
    // Hilt does not create.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
