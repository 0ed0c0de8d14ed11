/*
 * Base Fragment that hooks Hilt injection into the fragment lifecycle. On attach it wraps the host
 * context once, and only on the first attach it casts the component from a lazily built
 * FragmentComponentManager to AvatarPickerFragment_GeneratedInjector and calls inject().
 * getContext() and the cloned layout inflater both hand out wrapped contexts, and the default
 * ViewModel factory is routed through Hilt's fragment factory. The component manager is created
 * under componentLock with double-checked locking, while the other fields are neither volatile nor
 * locked.
 */
package com.dravelin.featureAvatar.ui.avatarPicker;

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

public abstract class Hilt_AvatarPickerFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created once by initContextWrapper and never reset, and onAttach(Activity) resolves its
     * activity to reject attaching to a different one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is made, and while it is false a null base
     * context makes getContext() return null.
     */
    public boolean contextReady;
    /**
     * volatile so the unlocked null test sees a fully built manager that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets inject() run once per instance even though onAttach can run on every attach.
     */
    public boolean injected;

    public Hilt_AvatarPickerFragment() {
        this.injected = false;
    }

    /**
     * Passes the content layout id to Fragment's constructor.
     */
    public Hilt_AvatarPickerFragment(int i) {
        super(i);
        this.injected = false;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper;
        // This is true on the first attach, when there is no wrapper yet, or when the wrapper
        // resolves to this same activity, and a fragment reattached to a new activity fails the
        // check.
        boolean sameActivity = existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Repeated calls keep the first wrapper.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // generatedComponent() builds the manager lazily on first use.
            AvatarPickerFragment_GeneratedInjector injector = (AvatarPickerFragment_GeneratedInjector) generatedComponent();
            AvatarPickerFragment fragment = (AvatarPickerFragment) this;
            injector.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // super.onAttach(context) dispatches to onAttach(Activity) when there is a host activity,
        // which has already injected, so the flag skips this block.
        if (!this.injected) {
            this.injected = true;
            AvatarPickerFragment_GeneratedInjector injector = (AvatarPickerFragment_GeneratedInjector) generatedComponent();
            AvatarPickerFragment fragment = (AvatarPickerFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that views inflated for this fragment see
        // it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is passed in as the delegate Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Wraps the fragment's context once so Hilt can resolve the component from it.
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
      // The unlocked test avoids locking once the manager is set, and the locked re-test stops two
      // threads from each creating a manager.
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
        // This repeats componentManager()'s lazy creation under the same lock, so either method
        // may run first and both share one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, null is returned, and after detach with contextReady true the old wrapper
        // is still returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
