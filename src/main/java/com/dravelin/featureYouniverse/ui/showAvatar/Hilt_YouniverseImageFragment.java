/*
 * Prepares Hilt dependency injection for YouniverseImageFragment. When the fragment attaches, it
 * wraps the host context and lazily creates a FragmentComponentManager. It then injects the
 * fragment once through YouniverseImageFragment_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context, so callers and inflated views get the wrapper
 * rather than the raw host context. The casts in onAttach require the running instance to be a
 * YouniverseImageFragment.
 */
package com.dravelin.featureYouniverse.ui.showAvatar;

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

public abstract class Hilt_YouniverseImageFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the flag returned by FragmentGetContextFix.a for the base context; getContext reads it
     * when the base context is null.
     */
    public boolean contextFixApplied = false;
    /**
     * Volatile, so a manager published inside the lock is seen by threads that read the field
     * without locking.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run during one attach, so this flag keeps injection to a single
     * time.
     */
    public boolean injected = false;

    /**
     * Only the first call with no wrapper builds one; later calls keep the existing wrapper and
     * its stored flag.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
            this.contextFixApplied = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
        // second test inside the lock stops two racing threads from each creating one.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper means views inflated by this fragment receive the
        // wrapped context.
        return superLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(superLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context and the flag unset, the fragment reports no context; otherwise the
        // wrapper is made if needed and returned.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public Hilt_YouniverseImageFragment() {
    }

    /**
     * Passes the layout id to Fragment's int constructor.
     */
    public Hilt_YouniverseImageFragment(int rid) {
        super(rid);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean z = true;
        // z turns false only when a wrapper already exists and FragmentComponentManager.b of that
        // wrapper differs from the activity now passed in; z and the message then go to
        // Preconditions.a.
        if (fragmentContextWrapper != null && FragmentComponentManager.b(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.a(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to the injector interface and this to YouniverseImageFragment;
            // either cast throws ClassCastException if the types don't match.
            YouniverseImageFragment_GeneratedInjector youniverseImageFragment_GeneratedInjector = (YouniverseImageFragment_GeneratedInjector) generatedComponent();
            YouniverseImageFragment youniverseImageFragment = (YouniverseImageFragment) this;
            youniverseImageFragment_GeneratedInjector.inject(youniverseImageFragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Same path as the Activity overload, but without comparing against an existing wrapper.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            YouniverseImageFragment_GeneratedInjector youniverseImageFragment_GeneratedInjector = (YouniverseImageFragment_GeneratedInjector) generatedComponent();
            YouniverseImageFragment youniverseImageFragment = (YouniverseImageFragment) this;
            youniverseImageFragment_GeneratedInjector.inject(youniverseImageFragment);
        }
    }
}
