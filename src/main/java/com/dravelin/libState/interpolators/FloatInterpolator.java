/*
 * Keeps an immutable start and end value and computes a float for any given position by delegating
 * to CompatHelpers.interpolate.
 */
package com.dravelin.libState.interpolators;

import unnamed.CompatHelpers;

public final class FloatInterpolator {
  /**
   * Both bounds are final, so one instance always works on the same pair.
   */
  public final float startValue;
  public final float endValue;

  public FloatInterpolator(float startValue, float endValue) {
    super();
    this.startValue = startValue;
    this.endValue = endValue;
  }

  public final float interpolate(float position) {
    return CompatHelpers.interpolate(this.endValue, this.startValue, position, this.startValue);
  }
}
