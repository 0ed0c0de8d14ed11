/*
 * Static helper that turns a fragment transition's animation resource id into a loaded Animation,
 * with an optional listener attached.
 */
package com.dravelin.pixaloop.util;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Loads a fragment's transition animation, and runs the given action when it ends.
 */
public final class AnimationHelper {
  private AnimationHelper() {}

  @Nullable
  public static Animation createAnimation(boolean enter, int nextAnim, Fragment fragment,
      @Nullable Animation.AnimationListener onEnd) {
    // Returns null when there is no animation resource (id 0) or the fragment has no context. In
    // that case the listener is never attached.
    if (nextAnim == 0 || fragment.getContext() == null) {
      return null;
    }
    Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), nextAnim);
    if (onEnd != null) {
      animation.setAnimationListener(onEnd);
    }
    return animation;
  }
}
