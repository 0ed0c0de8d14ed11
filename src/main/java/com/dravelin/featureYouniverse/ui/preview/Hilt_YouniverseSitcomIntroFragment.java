/*
 * Hilt base class for YouniverseSitcomIntroFragment that injects the fragment once on attach and
 * hands out a wrapped Context tied to the fragment's component. The component manager is created
 * lazily under componentManagerLock. The context wrapper is created on first need by
 * initializeComponentContext and reused after that. Both onAttach overloads share the same
 * inject-once path guarded by isInjected. getContext and the layout inflater return the wrapper
 * rather than the raw context.
 */
package com.dravelin.featureYouniverse.ui.preview;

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

public abstract class Hilt_YouniverseSitcomIntroFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked first null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean isContextFixed;
    public boolean isInjected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no underlying context and the flag is false. Otherwise
        // it returns the wrapper, creating it here if needed.
        if (super.getContext() == null && !this.isContextFixed) {
            return null;
        }
        initializeComponentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt's DefaultViewModelFactories so that Hilt-injected
        // view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // Passes Preconditions.a a condition that is true when no wrapper exists yet or when the
        // wrapper's activity is this same activity.
        Preconditions.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.isInjected) {
            // The flag is set before inject() runs, so a later attach through either overload
            // skips injection.
            this.isInjected = true;
            YouniverseSitcomIntroFragment_GeneratedInjector injector = (YouniverseSitcomIntroFragment_GeneratedInjector) generatedComponent();
            YouniverseSitcomIntroFragment fragment = (YouniverseSitcomIntroFragment) this;
            injector.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Same inject-once sequence as the Activity overload, but without the activity comparison.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.isInjected) {
            this.isInjected = true;
            YouniverseSitcomIntroFragment_GeneratedInjector injector = (YouniverseSitcomIntroFragment_GeneratedInjector) generatedComponent();
            YouniverseSitcomIntroFragment fragment = (YouniverseSitcomIntroFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a FragmentContextWrapper built on the inflater, so they see the
        // fragment's component rather than the plain activity context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is built at most once per instance, and any later call reuses it, including
        // after a reattach.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // The flag is computed only together with the first wrapper, so it keeps the value
            // taken from that first context.
            this.isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_YouniverseSitcomIntroFragment() {
    }

    /**
     * Passes the layout resource id to Fragment, so the default view creation inflates that
     * layout.
     */
    public Hilt_YouniverseSitcomIntroFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
