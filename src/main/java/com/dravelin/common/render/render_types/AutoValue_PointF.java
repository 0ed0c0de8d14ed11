/*
 * Immutable 2D float point. equals and hashCode both use Float.floatToIntBits of x and y, so they
 * agree with each other even for NaN and signed zero.
 */
package com.dravelin.common.render.render_types;

final class AutoValue_PointF extends PointF {

  public final float x;
  public final float y;

  public AutoValue_PointF(
      float x,
      float y) {
    this.x = x;
    this.y = y;
  }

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
      return Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX())
           && Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(x);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(y);
    return h$;
  }

  @Override
  public final String toString() {
    return "PointF{"
         + "x=" + x + ", "
         + "y=" + y
        + "}";
  }

  /**
   * Holds the boxed coordinates that PointF.of assigns directly; the builder itself defines no
   * setters or build step.
   */
  public static final class Builder extends PointF.Builder {
    public Float x;
    public Float y;
  }

}
