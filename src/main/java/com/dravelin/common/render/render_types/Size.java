package com.dravelin.common.render.render_types;

import com.google.auto.value.AutoValue;

/** Represents a size with integer dimensions. */
@AutoValue
public abstract class Size {
  /** Width of the size. */
  public abstract int getWidth();

  /** Height of the size. */
  public abstract int getHeight();

  public static Size of(int width, int height) {
    return new AutoValue_Size(width, height);
  }

  public static Size create(int width, int height) {
    return of(width, height);
  }

  public final SizeF scale(float scale) {
    // Returns unrounded floats, e.g. 3x5 scaled by 0.5 gives 1.5x2.5; SizeF.toSize() rounds back.
    return SizeF.of(getWidth() * scale, getHeight() * scale);
  }

  @AutoValue.Builder
  public abstract static class Builder {}
}
