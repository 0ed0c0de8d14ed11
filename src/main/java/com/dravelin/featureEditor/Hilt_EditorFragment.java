/*
 * Abstract Fragment base that wires EditorFragment into Hilt. It lazily builds one
 * FragmentComponentManager, wraps the host context in a FragmentContextWrapper, and injects the
 * fragment the first time either onAttach overload runs. getContext and both onAttach methods go
 * through initContextWrapper, which creates the wrapper once and records the fix flag from the
 * same base context. onGetLayoutInflater builds its own wrapper from the inflater instead. A
 * shared injected flag keeps repeat attaches from injecting again, and ViewModel creation is
 * routed through Hilt's fragment factory wrapping the framework default.
 */
package com.dravelin.featureEditor;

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

public abstract class Hilt_EditorFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Created once by initContextWrapper from super.getContext() and reused afterwards; it stays
     * null until an attach or a getContext call that gets past the null check.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected = false;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read from the
     * first context seen; getContext consults it once the fragment's own context is gone.
     */
    public boolean usesFragmentGetContextFix;

    public Hilt_EditorFragment() {
    }

    public Hilt_EditorFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Context getContext() {
        // Before initContextWrapper has run the flag is still false, so a fragment with no base
        // context returns null. After that, a true flag makes a null base context still return the
        // cached wrapper.
        if (super.getContext() == null && !usesFragmentGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. Only one FragmentComponentManager is ever created, even if this
        // races on several threads.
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
        return componentManager().generatedComponent();
    }

    @Override
    @MainThread
    @CallSuper
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrappedContext = contextWrapper;
        // Rejects re-attachment to a different activity. A wrapper left from an earlier attach
        // must resolve to this same Activity, otherwise checkState fails with the message shown.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only once, even if attached again
        if (!injected) {
            injected = true;
            ((EditorFragment_GeneratedInjector) generatedComponent())
           .inject((EditorFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Mirrors the Activity overload. Because both overloads share the injected flag, inject
        // runs only once even if both are called during the same attach.
        if (!injected) {
            injected = true;
            ((EditorFragment_GeneratedInjector) generatedComponent())
           .inject((EditorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built from the inflater rather than the cached contextWrapper, so views
        // inflated for this fragment resolve Hilt's fragment component; the contextWrapper field
        // is not touched here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call with a null wrapper does any work, so both the wrapper and the flag
        // are fixed by the base context present at that moment; later calls are no-ops.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
