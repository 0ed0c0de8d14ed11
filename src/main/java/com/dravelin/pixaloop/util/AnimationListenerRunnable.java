/*
 * Applies the listener's targetValue to the fragment's view through ViewCompat.q0 each time it
 * runs, and skips the call when the fragment is detached or its view is null.
 */
package com.dravelin.pixaloop.util;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

public final class AnimationListenerRunnable implements Runnable{

    public final AnimationHelper$1 animationListener;
    public final Fragment fragment;

    public AnimationListenerRunnable(AnimationHelper$1 animationListener, Fragment fragment) {
        this.animationListener = animationListener;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!fragment.isDetached() && fragment.getView() != null) {
            ViewCompat.q0(fragment.getView(), animationListener.targetValue);
        }
    }
}
