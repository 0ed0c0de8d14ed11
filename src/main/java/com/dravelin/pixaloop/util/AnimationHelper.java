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
      @Nullable Runnable onEnd) {
    if (nextAnim == 0 || fragment.getContext() == null) {
      return null;
    }
    Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), nextAnim);
    if (onEnd != null) {
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation a) {}

        @Override
        public void onAnimationEnd(Animation a) {
          onEnd.run();
        }

        @Override
        public void onAnimationRepeat(Animation a) {}
      });
    }
    return animation;
  }
}
