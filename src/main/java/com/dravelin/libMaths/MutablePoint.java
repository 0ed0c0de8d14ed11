/*
 * Mutable 2D point of two floats with value-based equality and hashing. toPoint copies the current
 * coordinates, so later edits to x or y leave the returned Point unchanged.
 */
package com.dravelin.libMaths;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MutablePoint {

  /** The x coordinate of this point. */
  public float x = 0.0f;

  /** The y coordinate of this point. */
  public float y = 0.0f;

  @NotNull
  public Point toPoint() {
    return new Point(this.x, this.y);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (!(o instanceof MutablePoint)) return false;
    MutablePoint point = (MutablePoint) o;
    // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, which keeps equals
    // consistent with Float.hashCode.
    if (Float.compare(x, point.x) != 0) return false;
    return Float.compare(y, point.y) == 0;
  }

  @Override
  public int hashCode() {
    int result = Float.hashCode(x);
    result = 31 * result + Float.hashCode(y);
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "MutablePoint(x=" + this.x + ", y=" + this.y + ')';
  }
}
