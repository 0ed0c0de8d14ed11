/*
 * Base fragment that connects AvatarChoosePhotosIntroFragment to Hilt. A FragmentComponentManager
 * is created lazily under componentLock, and its component is cast to the entry-point interface to
 * inject the fragment the first time either onAttach overload runs, with injected preventing
 * repeats. getContext and the layout inflater both hand out contexts wrapped in a
 * FragmentContextWrapper, built once by initContextWrapper, so lookups from views resolve against
 * the fragment's component. The default view model factory is replaced with one obtained from
 * DefaultViewModelFactories.
 */
package com.dravelin.featureAvatar.ui.packIntro;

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

public abstract class Hilt_AvatarChoosePhotosIntroFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and then reused; stays null until the first attach or the
   * first getContext call that gets past the null check.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the double-checked creation below makes a fully built manager visible to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stays true after the first attach, so a reattach does not inject the fragment again.
   */
  public boolean injected = false;

  public Hilt_AvatarChoosePhotosIntroFragment() {
    super();
  }

  public Hilt_AvatarChoosePhotosIntroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, null is returned instead of the old wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default so view models requested by this fragment can be built through
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once the manager exists; the locked check stops two
    // threads from each creating one.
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
    // Shares the manager created by componentManager, so both methods work against one component.
    return componentManager.generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails if the fragment was attached earlier to a different activity, because the wrapper and
    // injected state belong to the first one.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Inject only on the first attach.
    if (!injected) {
      injected = true;
      AvatarChoosePhotosIntroFragment_GeneratedInjector injector = (AvatarChoosePhotosIntroFragment_GeneratedInjector) generatedComponent();
      AvatarChoosePhotosIntroFragment fragment = (AvatarChoosePhotosIntroFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Same once-only injection as the Activity overload, but without the check on which activity
    // is attaching.
    if (!injected) {
      injected = true;
      AvatarChoosePhotosIntroFragment_GeneratedInjector injector = (AvatarChoosePhotosIntroFragment_GeneratedInjector) generatedComponent();
      AvatarChoosePhotosIntroFragment fragment = (AvatarChoosePhotosIntroFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapped context so views inflated for this fragment see its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Runs its body at most once per instance; later calls keep the first wrapper even if the host
    // context changes.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
