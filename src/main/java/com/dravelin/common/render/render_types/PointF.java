/*
 * Abstract 2D point that is built only through of, which fills builder fields and constructs the
 * concrete type. A static block creates an origin point when the class loads.
 */
package com.dravelin.common.render.render_types;

import com.google.auto.value.AutoValue;

/** Represents a 2D point. */
@AutoValue
public abstract class PointF {
  public abstract float getX();

  public abstract float getY();

  /**
   * No range checks are made: any float, including NaN or infinity, becomes a point.
   */
  public static PointF of(float x, float y) {
    AutoValue_PointF.Builder builder = new AutoValue_PointF.Builder();
    builder.x = x;
    builder.y = y;
    String missing = "";
    if (builder.x == null) {
      missing += " x";
    }
    if (builder.y == null) {
      missing += " y";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_PointF(builder.x, builder.y);
  }

  @AutoValue.Builder
  public abstract static class Builder {}

  static {
    PointF.of(0, 0);
  }
}
