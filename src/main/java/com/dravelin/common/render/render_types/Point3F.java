/*
 * Abstract 3D point whose of factory fills the concrete type's builder fields and checks them
 * before constructing the point. A static initializer creates two points when the class loads and
 * discards them.
 */
package com.dravelin.common.render.render_types;

import com.google.auto.value.AutoValue;

/** Represents a 3D point. */
@AutoValue
public abstract class Point3F {
  static {
    Point3F.of(0, 0, 0);
    Point3F.of(1, 1, 1);
  }

  public abstract float getX();

  public abstract float getY();

  public abstract float getZ();

  /**
   * Each float argument boxes to a non-null Float, so the missing-property check never throws
   * here. NaN and infinity are accepted as they are.
   */
  public static Point3F of(float x, float y, float z) {
    AutoValue_Point3F.Builder builder = new AutoValue_Point3F.Builder();
    builder.x = x;
    builder.y = y;
    builder.z = z;
    String missing = "";
    if (builder.x == null) {
      missing += " x";
    }
    if (builder.y == null) {
      missing += " y";
    }
    if (builder.z == null) {
      missing += " z";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_Point3F(builder.x, builder.y, builder.z);
  }

  @AutoValue.Builder
  public abstract static class Builder {}
}
