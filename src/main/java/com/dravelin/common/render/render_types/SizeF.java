/*
 * Float size whose of factory goes through the concrete builder. Its arithmetic always returns new
 * instances: elementwise multiply and divide by an integer Size, uniform scaling, and rounding to
 * a Size.
 */
package com.dravelin.common.render.render_types;

import com.google.auto.value.AutoValue;

/** Represents a size with float dimensions. */
@AutoValue
public abstract class SizeF {
  public abstract float getWidth();

  public abstract float getHeight();

  public static SizeF of(float width, float height) {
      return new AutoValue_SizeF.Builder().setWidth(width).setHeight(height).build();
  }

  /** Elementwise multiply the dimensions of the two sizes */
  public final SizeF multiply(Size size) {
    return of(getWidth() * size.getWidth(), getHeight() * size.getHeight());
  }

  /** Elementwise divide the dimensions of the two sizes */
  public final SizeF divide(Size size) {
    // This is float division by an int, so dividing by a zero dimension gives infinity or NaN
    // instead of throwing.
    return of(getWidth() / size.getWidth(), getHeight() / size.getHeight());
  }

  public final Size toSize() {
    // Math.round rounds half up, so 2.5 becomes 3 and -2.5 becomes -2. Values beyond the int range
    // clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
    return Size.of(Math.round(getWidth()), Math.round(getHeight()));
  }

  public final SizeF scale(float scale) {
    // Copies this size into a builder and replaces both fields, so 3 by 4 scaled by 0.5 gives 1.5
    // by 2.
    return toBuilder().setWidth(getWidth() * scale).setHeight(getHeight() * scale).build();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setWidth(float width);

    public abstract Builder setHeight(float height);

    public abstract SizeF build();
  }
}
