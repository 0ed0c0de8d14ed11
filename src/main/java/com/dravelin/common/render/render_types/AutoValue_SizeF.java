/*
 * Immutable float width and height with value equality, plus a Builder that supports both fresh
 * construction and copying. toBuilder seeds a Builder from this instance, the setters overwrite
 * fields, and build checks that both fields are present before constructing. SizeF.of uses the
 * fresh path; SizeF.scale uses the copy, modify and build path.
 */
package com.dravelin.common.render.render_types;

final class AutoValue_SizeF extends SizeF {

  public final float width;
  public final float height;

  public AutoValue_SizeF(
      float width,
      float height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final float getWidth() {
    return width;
  }

  @Override
  public final float getHeight() {
    return height;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SizeF) {
      SizeF that = (SizeF) o;
      return Float.floatToIntBits(this.width) == Float.floatToIntBits(that.getWidth())
           && Float.floatToIntBits(this.height) == Float.floatToIntBits(that.getHeight());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(width);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(height);
    return h$;
  }

  @Override
  public final String toString() {
    return "SizeF{"
         + "width=" + width + ", "
         + "height=" + height
        + "}";
  }

  @Override
  public final SizeF.Builder toBuilder() {
    return new AutoValue_SizeF.Builder(this);
  }

  public static final class Builder extends SizeF.Builder {
    public Float width;
    public Float height;
    public Builder() {
    }
    /**
     * Copies both dimensions, so a builder made by toBuilder can build an equal SizeF without any
     * setter calls.
     */
    public Builder(SizeF source) {
      this.width = source.getWidth();
      this.height = source.getHeight();
    }
    @Override
    public final SizeF.Builder setWidth(float width) {
      this.width = width;
      return this;
    }
    @Override
    public final SizeF.Builder setHeight(float height) {
      this.height = height;
      return this;
    }
    @Override
    public final SizeF build() {
      // Only a Builder made with the no-argument constructor can reach this with a null field,
      // because the copying constructor always sets both fields from non-null boxed floats.
      String missing = "";
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SizeF(
          this.width,
          this.height);
    }
  }

}
