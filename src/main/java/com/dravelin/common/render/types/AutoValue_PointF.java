/*
 * Concrete PointF with two public, non-final floats that start at 0.0 and are set by direct
 * assignment, since no constructor takes them; equality, hashing and the text form all use both.
 */
package com.dravelin.common.render.types;

import unnamed.CompatHelpers;
import unnamed.Strings;

final class AutoValue_PointF extends PointF {

  public float x;

  public float y;

  @Override
  public final float getX() {
    return x;
  }

  @Override
  public final float getY() {
    return y;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PointF) {
      PointF that = (PointF) o;
      // Bit-pattern comparison: NaN matches NaN, and 0.0f does not match -0.0f.
      return Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX())
          && Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(x);
    h *= 1000003;
    h ^= Float.floatToIntBits(y);
    return h;
  }

  @Override
  public final String toString() {
    return CompatHelpers.appendAndBuild(
        Strings.newBuilder("PointF{x=").append(x).append(", y="), y, "}");
  }

  public static final class Builder extends PointF.Builder {
    public Float x;
    public Float y;
  }

}
