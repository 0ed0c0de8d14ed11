/*
 * Holds one nullable ValueAnimator in a static field, so all code shares that animator or null.
 */
package com.dravelin.featureCrop;

import android.animation.ValueAnimator;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CropAspectRatioAnimation {
  @Nullable
  public static ValueAnimator animator;
}
