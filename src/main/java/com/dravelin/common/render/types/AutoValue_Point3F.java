/*
 * Concrete Point3F holding three floats, with equality, hashing and a text form built from all
 * three. Its Builder only carries boxed fields; Point3F.create fills them, checks them and then
 * calls the constructor here.
 */
package com.dravelin.common.render.types;

import unnamed.CompatHelpers;
import unnamed.Strings;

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
      // Compares bit patterns rather than using ==, so NaN equals NaN while 0.0f and -0.0f differ,
      // which matches the values hashCode mixes in.
      return Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX())
          && Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY())
          && Float.floatToIntBits(this.z) == Float.floatToIntBits(that.getZ());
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
    h *= 1000003;
    h ^= Float.floatToIntBits(z);
    return h;
  }

  @Override
  public final String toString() {
    return CompatHelpers.appendAndBuild(
        Strings.newBuilder("Point3F{x=").append(x).append(", y=").append(y).append(", z="),
        z,
        "}");
  }

  public static final class Builder extends Point3F.Builder {
    public Float x;
    public Float y;
    public Float z;
  }

}
