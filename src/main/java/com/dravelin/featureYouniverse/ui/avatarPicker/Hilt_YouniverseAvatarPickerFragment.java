/*
 * Base class that wires YouniverseAvatarPickerFragment into Hilt. On attach it wraps the host
 * context, lazily builds a FragmentComponentManager, and casts the resulting component to the
 * generated injector to inject once. getContext, layout inflation and the default view model
 * factory all go through Hilt wrappers, so code running after attach sees the fragment-scoped
 * context.
 */
package com.dravelin.featureYouniverse.ui.avatarPicker;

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

public abstract class Hilt_YouniverseAvatarPickerFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by initContextWrapper and reused afterwards; getContext returns it, and the
     * Activity overload of onAttach checks which activity it resolves to.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Stays false until initContextWrapper runs, so before the first attach a null base context
     * always makes getContext return null.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so that the unsynchronized first null check in generatedComponent sees a fully
     * built manager once another thread has assigned it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Set before the injector call and never reset, so detaching and reattaching the same instance
     * does not inject a second time.
     */
    public boolean injected;

    public Hilt_YouniverseAvatarPickerFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_YouniverseAvatarPickerFragment(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories together with this fragment,
        // so view models are requested through Hilt's wrapper.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag; it must run after
     * super.onAttach so that super.getContext() returns the attached host.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper around this fragment means views inflated through the returned
        // inflater see the Hilt fragment context rather than the raw host context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection happens only on the first attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        YouniverseAvatarPickerFragment_GeneratedInjector injector = (YouniverseAvatarPickerFragment_GeneratedInjector) generatedComponent();
        YouniverseAvatarPickerFragment fragment = (YouniverseAvatarPickerFragment) this;
        injector.injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet, or when the existing wrapper resolves to
        // the activity now being attached; it is false only when reattaching to a different
        // activity.
        Preconditions.a(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        YouniverseAvatarPickerFragment_GeneratedInjector injector = (YouniverseAvatarPickerFragment_GeneratedInjector) generatedComponent();
        YouniverseAvatarPickerFragment fragment = (YouniverseAvatarPickerFragment) this;
        injector.injectFragment();
    }
}
