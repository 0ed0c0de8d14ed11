/*
 * Base class that hooks YouniverseBundleFragment into Hilt. Attaching wraps the host context,
 * lazily creates a FragmentComponentManager, and passes this fragment once to the component's
 * injectBundleFragment. The context, the layout inflater and the default view model factory are
 * each served through Hilt wrappers, which share the wrapper field and the injected flag.
 */
package com.dravelin.featureYouniverse.ui.bundle;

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

public abstract class Hilt_YouniverseBundleFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Created on the first initContextWrapper call and returned by getContext from then on; the
     * Activity overload of onAttach compares its activity with the one attaching.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * False until initContextWrapper runs, so getContext returns null whenever the base context is
     * null before the first attach.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so that the unlocked first check in generatedComponent observes a fully constructed
     * manager assigned by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock;

    /**
     * Flipped to true before the injector call and never cleared, so later attaches of the same
     * instance skip injection.
     */
    public boolean injected;

    public Hilt_YouniverseBundleFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_YouniverseBundleFragment(int i) {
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
        // Wraps the superclass default factory via DefaultViewModelFactories with this fragment,
        // so view models are obtained through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag, and both onAttach overloads
     * call it after super.onAttach so the base context is already attached.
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
        // The clone carries a wrapper around this fragment, so inflated views get the Hilt
        // fragment context instead of the bare host context.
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
        ((YouniverseBundleFragment_GeneratedInjector) generatedComponent()).injectBundleFragment((YouniverseBundleFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The condition is true when no wrapper exists yet, or when the wrapper's activity is the
        // one being attached; only a reattach to another activity makes it false.
        Preconditions.a(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((YouniverseBundleFragment_GeneratedInjector) generatedComponent()).injectBundleFragment((YouniverseBundleFragment) this);
    }
}
