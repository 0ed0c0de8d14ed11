/*
 * Immutable rectangle with four float edges, plus the Builder that RectF.builder() returns. The
 * setters store boxed values. buildUnchecked confirms that all four edges were set and constructs
 * the instance, and RectF.Builder.build then checks the edge order. Equality and hashing use float
 * bit patterns, as the point types do.
 */
package com.dravelin.common.render.render_types;

final class AutoValue_RectF extends RectF {

  public final float left;
  public final float top;
  public final float right;
  public final float bottom;

  public AutoValue_RectF(
      float left,
      float top,
      float right,
      float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final float getLeft() {
    return left;
  }

  @Override
  public final float getTop() {
    return top;
  }

  @Override
  public final float getRight() {
    return right;
  }

  @Override
  public final float getBottom() {
    return bottom;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RectF) {
      RectF that = (RectF) o;
      return Float.floatToIntBits(this.left) == Float.floatToIntBits(that.getLeft())
           && Float.floatToIntBits(this.top) == Float.floatToIntBits(that.getTop())
           && Float.floatToIntBits(this.right) == Float.floatToIntBits(that.getRight())
           && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(that.getBottom());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(left);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(top);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(right);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(bottom);
    return h$;
  }

  @Override
  public final String toString() {
    return "RectF{"
         + "left=" + left + ", "
         + "top=" + top + ", "
         + "right=" + right + ", "
         + "bottom=" + bottom
        + "}";
  }

  public static final class Builder extends RectF.Builder {
    /**
     * Null means the edge has not been set yet; a primitive default of 0 could not be told apart
     * from an explicit 0.
     */
    public Float left;
    public Float top;
    public Float right;
    public Float bottom;
    /**
     * Each setter returns the same builder so calls can chain, and setting an edge again
     * overwrites the earlier value.
     */
    @Override
    public final RectF.Builder setLeft(float left) {
      this.left = left;
      return this;
    }
    @Override
    public final RectF.Builder setTop(float top) {
      this.top = top;
      return this;
    }
    @Override
    public final RectF.Builder setRight(float right) {
      this.right = right;
      return this;
    }
    @Override
    public final RectF.Builder setBottom(float bottom) {
      this.bottom = bottom;
      return this;
    }
    /**
     * Checks only that every edge is present, not how the edges are ordered. A rectangle with left
     * greater than right passes here and is rejected only by build().
     */
    @Override
    public final RectF buildUnchecked() {
      // Lists every unset edge; for example, a builder with only left and top set reports "Missing
      // required properties: right bottom".
      String missing = "";
      if (this.left == null) {
        missing += " left";
      }
      if (this.top == null) {
        missing += " top";
      }
      if (this.right == null) {
        missing += " right";
      }
      if (this.bottom == null) {
        missing += " bottom";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RectF(
          this.left,
          this.top,
          this.right,
          this.bottom);
    }
  }

}
