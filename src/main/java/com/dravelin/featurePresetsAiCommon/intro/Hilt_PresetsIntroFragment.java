/*
 * A Hilt base fragment that PresetsIntroFragment extends. It creates a FragmentComponentManager
 * lazily and once, under double-checked locking. On attach it wraps the host context in a
 * FragmentContextWrapper and runs injection one time through
 * PresetsIntroFragment_GeneratedInjector. getContext and the layout inflater both hand out that
 * wrapper, so code and views reach the fragment's component. The wrapper needs super.getContext()
 * to be non-null, so it is built only after super.onAttach has run.
 */
package com.dravelin.featurePresetsAiCommon.intro;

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

public abstract class Hilt_PresetsIntroFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first check in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Stays true after the first onAttach, so a second attach does not inject the fragment again.
     */
    public boolean injected;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has become
     * null.
     */
    public boolean needsContextFix;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public Hilt_PresetsIntroFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_PresetsIntroFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // For example, on a detached fragment with the flag false, this returns null. Otherwise
        // the wrapper is created on first use and then reused.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework's default factory to Hilt's DefaultViewModelFactories, and the
        // factory that comes back is used to create this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // generatedComponent() is called for its side effect of creating the manager, so the field
        // read next is non-null.
        this.generatedComponent();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent callers create only one
        // manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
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
        boolean sameActivity;
        // On the first attach the wrapper is null, so sameActivity is true. If the fragment is
        // reattached to a different activity it becomes false, and checkState fails with the
        // message.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach so that super.getContext() is already set when the wrapper is
        // built.
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement the injector interface, or this cast fails.
            PresetsIntroFragment_GeneratedInjector injector = (PresetsIntroFragment_GeneratedInjector) this.generatedComponent();
            PresetsIntroFragment fragment = (PresetsIntroFragment) this;
            injector.injectPresetsIntroFragment();
        }

    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // This overload does the same wrapper setup and one-time injection, but skips the
        // same-activity check.
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PresetsIntroFragment_GeneratedInjector injector = (PresetsIntroFragment_GeneratedInjector) this.generatedComponent();
            PresetsIntroFragment fragment = (PresetsIntroFragment) this;
            injector.injectPresetsIntroFragment();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper so that inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Built only once; later attaches and getContext calls reuse the same wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
