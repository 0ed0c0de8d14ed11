/*
 * Public face of a float point with three coordinates: callers get instances from create and read
 * them through the three getters, while AutoValue_Point3F supplies the fields and value behaviour.
 */
package com.dravelin.common.render.types;

import unnamed.Strings;

import com.google.auto.value.AutoValue;


/**
 * A helper value class that is similar to {@link android.graphics.PointF}, for three dimensions.
 */
@Deprecated
@AutoValue
public abstract class Point3F {

  // Creates the zero and unit points.
  static {
    // Runs once, when the class is initialised, and goes through the same create path as any other
    // caller.
    create(0, 0, 0);
    create(1, 1, 1);
  }

  /**
   * Puts the values through the boxed builder fields and the missing-property check, then unboxes
   * them into the AutoValue_Point3F constructor; create(1, 2, 3) gives getX() 1, getY() 2 and
   * getZ() 3.
   */
  public static Point3F create(float x, float y, float z) {
    AutoValue_Point3F.Builder builder = new AutoValue_Point3F.Builder();
    builder.x = x;
    builder.y = y;
    builder.z = z;
    String missing = "";
    if (builder.x == null) {
      missing = " x";
    }
    if (builder.y == null) {
      missing = Strings.concat(missing, " y");
    }
    if (builder.z == null) {
      missing = Strings.concat(missing, " z");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
    }
    return new AutoValue_Point3F(builder.x, builder.y, builder.z);
  }

  public abstract float getX();

  public abstract float getY();

  public abstract float getZ();

  @AutoValue.Builder
  public abstract static class Builder {}
}
