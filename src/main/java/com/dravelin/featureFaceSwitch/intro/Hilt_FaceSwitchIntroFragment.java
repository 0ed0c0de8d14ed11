/*
 * Base for the face-switch intro fragment that connects it to Hilt: on attach it wraps the host
 * context, builds the fragment component manager lazily, and injects the fragment once through
 * FaceSwitchIntroFragment_GeneratedInjector. getContext and the layout inflater both hand out
 * context wrappers tied to this fragment, and view models default to Hilt's fragment factory
 * layered over the platform default.
 */
package com.dravelin.featureFaceSwitch.intro;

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

public abstract class Hilt_FaceSwitchIntroFragment extends Fragment implements
    GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and kept across detaches; onAttach compares its activity
   * with the new host to reject a re-attach to a different activity.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores isFragmentGetContextFixDisabled for the first context seen, and is only ever set
   * together with contextWrapper.
   */
  public boolean getContextFixApplied;

  /**
   * Volatile so the double-checked null test in componentManager sees a fully built manager
   * created on another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even when both onAttach overloads fire during one attach.
   */
  public boolean injected = false;

  public Hilt_FaceSwitchIntroFragment() {
  }

  public Hilt_FaceSwitchIntroFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach there is no wrapper, so null comes back; once the flag is true a
    // wrapper already exists and is returned even without a host.
    if (super.getContext() == null && !getContextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState throws with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FaceSwitchIntroFragment_GeneratedInjector injector = (FaceSwitchIntroFragment_GeneratedInjector) generatedComponent();
      FaceSwitchIntroFragment fragment = (FaceSwitchIntroFragment) this;
      injector.injectFaceSwitchIntroFragment();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      FaceSwitchIntroFragment_GeneratedInjector injector = (FaceSwitchIntroFragment_GeneratedInjector) generatedComponent();
      FaceSwitchIntroFragment fragment = (FaceSwitchIntroFragment) this;
      injector.injectFaceSwitchIntroFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment receive a context wrapper tied to it rather than the bare
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
