/*
 * Hilt base for the bundle list fragment. It wraps the context and the layout inflater in
 * FragmentContextWrapper, creates a FragmentComponentManager lazily, and injects fields once
 * during onAttach by casting the component to the generated injector. The wrapper, the injected
 * flag and the manager are each set once and then reused.
 */
package com.dravelin.featureYouniverse.ui.bundleList;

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

public abstract class Hilt_YouniverseBundlesListFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean injected = false;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, which getContext reads when there is no
     * host context.
     */
    public boolean contextFixApplied;
    public final Object componentLock = new Object();

    public Hilt_YouniverseBundlesListFragment() {
    }

    @Override
    public final Context getContext() {
        // With no host context and this flag false, null is returned; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    public volatile FragmentComponentManager componentManager;

    public Hilt_YouniverseBundlesListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under componentLock stops two threads from each building one.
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
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        boolean sameContext = true;
        // A wrapper left from an earlier attach must belong to this same activity, and a mismatch
        // clears sameContext.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before injecting, so repeat attaches or both overloads inject at most
        // once; the cast requires this to be a YouniverseBundlesListFragment.
        if (!this.injected) {
            this.injected = true;
            ((YouniverseBundlesListFragment_GeneratedInjector) generatedComponent()).injectFragment((YouniverseBundlesListFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((YouniverseBundlesListFragment_GeneratedInjector) generatedComponent()).injectFragment((YouniverseBundlesListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
    }

    public final void initContextWrapper() {
        // Runs only once, so later attaches keep the first wrapper, which is why
        // onAttach(Activity) compares it with the new activity.
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
