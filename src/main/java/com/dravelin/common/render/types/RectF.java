/*
 * Immutable float rectangle that converts to and from android.graphics.RectF and derives its width
 * and height from its edges.
 */
package com.dravelin.common.render.types;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

/** A helper value class that is similar to {@link android.graphics.RectF} but is immutable. */
@Deprecated
@AutoValue
public abstract class RectF {

  /**
   * Construct a RectF from an android.graphics.RectF.
   *
   * @return newly instantiated RectF
   */
  public static RectF fromRectF(android.graphics.RectF source) {
    AutoValue_RectF.Builder builder = new AutoValue_RectF.Builder();
    builder.left = source.left;
    builder.top = source.top;
    builder.right = source.right;
    builder.bottom = source.bottom;
    RectF result = builder.build();
    // Throws IllegalArgumentException when left exceeds right or top exceeds bottom. Equal edges
    // pass and give a zero width or height, and a NaN edge fails because any comparison with NaN
    // is false.
    Preconditions.checkArgument(result.getLeft() <= result.getRight() && result.getTop() <= result.getBottom());

    return result;
  }

  public abstract float getBottom();

  public final float getHeight() {
    // With top 2 and bottom 10 this gives 8.
    return getBottom() - getTop();
  }

  public abstract float getLeft();

  public abstract float getRight();

  public final android.graphics.RectF toRectF() {
    // Returns a new Android rectangle on each call, so changing it leaves this value unchanged.
    return new android.graphics.RectF(getLeft(), getTop(), getRight(), getBottom());
  }

  public abstract float getTop();

  public final float getWidth() {
    return getRight() - getLeft();
  }

  @AutoValue.Builder
  public abstract static class Builder {}
}
