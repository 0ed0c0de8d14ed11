/*
 * Immutable 3D float point with value equality. Components are compared by their float bit
 * patterns, so NaN equals NaN and 0.0f differs from -0.0f, unlike ==. The hash combines the same
 * bit patterns, which keeps it consistent with equals.
 */
package com.dravelin.common.render.render_types;

final class AutoValue_Point3F extends Point3F {

  public final float x;
  public final float y;
  public final float z;

  public AutoValue_Point3F(
      float x,
      float y,
      float z) {
    this.x = x;
    this.y = y;
    this.z = z;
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
  public final float getZ() {
    return z;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Point3F) {
      Point3F that = (Point3F) o;
      return Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX())
           && Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY())
           && Float.floatToIntBits(this.z) == Float.floatToIntBits(that.getZ());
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
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(z);
    return h$;
  }

  @Override
  public final String toString() {
    return "Point3F{"
         + "x=" + x + ", "
         + "y=" + y + ", "
         + "z=" + z
        + "}";
  }

  public static final class Builder extends Point3F.Builder {
    /**
     * Boxed fields start as null; Point3F.of assigns them directly and checks them before it
     * builds the point, because this builder has no setters or build method.
     */
    public Float x;
    public Float y;
    public Float z;
  }

}
