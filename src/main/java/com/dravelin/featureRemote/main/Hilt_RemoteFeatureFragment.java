package com.dravelin.featureRemote.main;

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

/**
 * Hilt base class: wraps the context, injects once and routes ViewModel creation through Hilt.
 * Overrides are final, so subclasses cannot skip these steps.
 */
public abstract class Hilt_RemoteFeatureFragment extends Fragment implements GeneratedComponentManagerHolder {
  /** The context wrapper around the fragment's own context. */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /** Whether the fragment get-context fix is disabled. */
  public boolean contextChecked;

  /** A holder for generated component manager. */
  public volatile FragmentComponentManager componentManager;

  /** Lock guarding the lazy creation of the component manager. */
  public final Object componentLock = new Object();

  /** Whether the fragment has been injected. */
  public boolean injected = false;

  /**
   * Creates a Fragment with no arguments.
   */
  public Hilt_RemoteFeatureFragment() {
    super();
  }

  /**
   * Creates a Fragment with the content view id as the constructor argument.
   */
  public Hilt_RemoteFeatureFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the wrapped component context; null while detached unless the get-context fix is
   * disabled.
   */
  @Override
  public final Context getContext() {
    // With the fix enabled (contextChecked false), this returns null while detached, as a plain
    // Fragment does. With it disabled, it keeps returning the first wrapper.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }

    initContext();

    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels get Hilt's factory; other ViewModels fall back to the default one passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // This holds on first attach, or on re-attach to the same activity. It fails for a retained
    // fragment moved to another activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // This runs after super.onAttach, so super.getContext() is non-null here.
    initContext();
    // The flag is set before injecting, so injection happens at most once, even if both overloads
    // run or injection throws.
    if (!injected) {
      injected = true;
      RemoteFeatureFragment_GeneratedInjector injector = (RemoteFeatureFragment_GeneratedInjector) this.generatedComponent();
      // Checks that this is the injected fragment type.
      RemoteFeatureFragment fragment = (RemoteFeatureFragment) this;
      injector.injectRemoteFeatureFragment();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      RemoteFeatureFragment_GeneratedInjector injector = (RemoteFeatureFragment_GeneratedInjector) this.generatedComponent();
      // Checks that this is the injected fragment type.
      RemoteFeatureFragment fragment = (RemoteFeatureFragment) this;
      injector.injectRemoteFeatureFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The wrapper is built only once; a later, different super.getContext() is ignored.
   */
  public final void initContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
