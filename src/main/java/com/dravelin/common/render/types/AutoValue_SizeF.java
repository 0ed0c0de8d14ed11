/*
 * Concrete SizeF that stores nothing: measureWidth and measureHeight have empty bodies, and its
 * hash code and text are fixed.
 */
package com.dravelin.common.render.types;

final class AutoValue_SizeF extends SizeF {

  @Override
  public final void measureWidth() {
  }

  @Override
  public final void measureHeight() {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SizeF) {
      // Returns true for any SizeF once that.measureHeight() and then that.measureWidth() have
      // run, because each comparison checks a constant against itself; the constant hashCode below
      // agrees with this.
      SizeF that = (SizeF) o;
      // Both properties are always 0.0.
      int firstBits = Float.floatToIntBits(0.0F);
      that.measureHeight();
      if (firstBits == Float.floatToIntBits(0.0F)) {
        int secondBits = Float.floatToIntBits(0.0F);
        that.measureWidth();
        if (secondBits == Float.floatToIntBits(0.0F)) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(0.0F);
    h *= 1000003;
    h ^= Float.floatToIntBits(0.0F);
    return h;
  }

  @Override
  public final String toString() {
    return "SizeF{width=0.0, height=0.0}";
  }

  public static final class Builder extends SizeF.Builder {
  }

}
