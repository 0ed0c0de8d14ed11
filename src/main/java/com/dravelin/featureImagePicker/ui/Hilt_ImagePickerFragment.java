/*
 * Abstract Fragment base that ties the fragment to a Hilt component and injects it once, on its
 * first attach. Each onAttach overload builds a context wrapper, then casts the generated
 * component to the injector and calls inject(). getContext() and the layout inflater both hand out
 * contexts wrapped for this fragment. View models come from Hilt's default factory, layered over
 * the fragment's own factory. The component manager is created lazily under a lock, so all callers
 * share one instance.
 */
package com.dravelin.featureImagePicker.ui;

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

public abstract class Hilt_ImagePickerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until ensureContextWrapper first runs; after that it is reused, never rebuilt.
   */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * Read from the Hilt flag when the wrapper is built; when true, getContext() keeps returning the
   * wrapper after the host context is gone.
   */
  public boolean needsContextFix;

  /**
   * volatile so the unlocked null check in the double-checked creation sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads, and any later re-attach, reach the same block, so this flag keeps
   * injection to a single run.
   */
  public boolean injected = false;

  public Hilt_ImagePickerFragment() {
  }

  public Hilt_ImagePickerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Example: detached with needsContextFix false returns null; with it true the stored wrapper
    // is returned.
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
    // The outer check skips the lock once the manager is set; the inner check stops two threads
    // that both saw null from building two managers.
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
    // Repeats the same lazy, locked creation inline instead of calling componentManager().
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
    ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity, otherwise
    // checkState throws.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // A component that does not implement the injector interface fails here with
      // ClassCastException.
      ImagePickerFragment_GeneratedInjector injector = (ImagePickerFragment_GeneratedInjector) generatedComponent();
      // Fails fast when this is not an ImagePickerFragment.
      ImagePickerFragment fragment = (ImagePickerFragment) this;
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
      ImagePickerFragment_GeneratedInjector injector = (ImagePickerFragment_GeneratedInjector) generatedComponent();
      // Fails fast when this is not an ImagePickerFragment.
      ImagePickerFragment fragment = (ImagePickerFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a context wrapped for this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void ensureContextWrapper() {
    if (componentContextWrapper == null) {
      // The created wrapper is cast to FragmentContextWrapper to fit the field's type.
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs only alongside the first wrapper creation; the null check skips this whole block on
      // later calls.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
