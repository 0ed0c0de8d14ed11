/*
 * Sets up Hilt injection for PrivacySettingsFragment, which extends this class. On attach it wraps
 * the host context once, then, only on the first attach, gets the fragment component and calls its
 * injector. getContext returns that same wrapper, the layout inflater is cloned onto a wrapper,
 * and the default view model factory is wrapped so Hilt view models can be built. Whichever of the
 * two component accessors runs first creates the component manager, under a lock.
 */
package com.dravelin.featureHome.privacySettings;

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
 * Hilt base class for {@link PrivacySettingsFragment}: wraps the fragment context for the Hilt
 * component and injects the fragment on its first attach.
 */
public abstract class Hilt_PrivacySettingsFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created from the first attached context and then kept; onAttach(Activity) checks it to refuse
   * a later attach to a different activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set from Hilt's flag when the wrapper is built; when true, getContext keeps returning the
   * wrapper after the base context becomes null.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the unlocked null check in the accessors sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the second null test inside the lock stops two threads from each
      // creating a manager.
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

  /**
   * Field initialisers run in the constructor, so the lock exists before either accessor can use
   * it, though it is declared after them.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so that an attach that runs both onAttach overloads injects only once.
   */
  public boolean injected = false;

  public Hilt_PrivacySettingsFragment() {
  }

  public Hilt_PrivacySettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // While detached with the flag off, this returns null as a plain fragment would.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Framework onAttach(Context) may call onAttach(Activity) with the host activity, so this
    // block and the one below can both be reached on one attach.
    if (!injected) {
      injected = true;
      PrivacySettingsFragment_GeneratedInjector injector = (PrivacySettingsFragment_GeneratedInjector) generatedComponent();
      PrivacySettingsFragment fragment = (PrivacySettingsFragment) this;
      injector.injectPrivacySettingsFragment();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PrivacySettingsFragment_GeneratedInjector injector = (PrivacySettingsFragment_GeneratedInjector) generatedComponent();
      PrivacySettingsFragment fragment = (PrivacySettingsFragment) this;
      injector.injectPrivacySettingsFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the Hilt wrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
