/*
 * Base fragment that connects AvatarPackIntroFragment to Hilt. A FragmentComponentManager is
 * created lazily under componentLock, and its component is cast to the entry-point interface to
 * inject the fragment on the first run of either onAttach overload, guarded by injected. Both
 * getContext and the layout inflater use a FragmentContextWrapper that initContextWrapper builds
 * once, so views resolve dependencies against this fragment's component. The default view model
 * factory is swapped for one from DefaultViewModelFactories.
 */
package com.dravelin.featureAvatar.ui.packPreview;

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

public abstract class Hilt_AvatarPackIntroFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper and reused; null until the first attach or the first
   * getContext call that passes the null check.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext still
   * returns the wrapper after the host context is cleared.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the double-checked creation publishes a fully constructed manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true on first attach so a later attach skips injection.
   */
  public boolean injected = false;

  public Hilt_AvatarPackIntroFragment() {
    super();
  }

  public Hilt_AvatarPackIntroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // No host context and the flag false means null is returned rather than the earlier wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default so this fragment's view models can be created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking after creation; the inner check keeps two racing threads from
    // building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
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
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Uses the same lazily created manager as componentManager, so both expose one component.
    return componentManager.generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Throws if an earlier attach came from another activity, since the stored wrapper and
    // injected flag belong to that first attach.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Inject only on the first attach.
    if (!injected) {
      injected = true;
      AvatarPackIntroFragment_GeneratedInjector injector = (AvatarPackIntroFragment_GeneratedInjector) generatedComponent();
      AvatarPackIntroFragment fragment = (AvatarPackIntroFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Same once-only injection as the Activity overload, minus the check on the attaching
    // activity.
    if (!injected) {
      injected = true;
      AvatarPackIntroFragment_GeneratedInjector injector = (AvatarPackIntroFragment_GeneratedInjector) generatedComponent();
      AvatarPackIntroFragment fragment = (AvatarPackIntroFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater bound to a wrapped context so inflated views reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // The body runs at most once per instance; later calls keep the first wrapper even if the host
    // context changes.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
