/*
 * Concrete RectF holding four float edges, with equality, hashing and a text form over all four.
 * RectF.fromRectF copies an Android rectangle's edges into the Builder here. Its build checks that
 * each edge was set and calls the constructor, and fromRectF then checks the edge order.
 */
package com.dravelin.common.render.types;

import unnamed.CompatHelpers;
import unnamed.Strings;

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
  public final float getBottom() {
    return bottom;
  }

  @Override
  public final float getLeft() {
    return left;
  }

  @Override
  public final float getRight() {
    return right;
  }

  @Override
  public final float getTop() {
    return top;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RectF) {
      RectF that = (RectF) o;
      // Compares the four edges by bit pattern, so NaN edges match each other and 0.0f differs
      // from -0.0f.
      return Float.floatToIntBits(this.left) == Float.floatToIntBits(that.getLeft())
          && Float.floatToIntBits(this.top) == Float.floatToIntBits(that.getTop())
          && Float.floatToIntBits(this.right) == Float.floatToIntBits(that.getRight())
          && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(that.getBottom());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Feeds the edges in the same order that equals compares them, so equal rectangles hash alike.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(left);
    h *= 1000003;
    h ^= Float.floatToIntBits(top);
    h *= 1000003;
    h ^= Float.floatToIntBits(right);
    h *= 1000003;
    h ^= Float.floatToIntBits(bottom);
    return h;
  }

  @Override
  public final String toString() {
    return CompatHelpers.appendAndBuild(
        Strings.newBuilder("RectF{left=").append(left).append(", top=").append(top)
            .append(", right=").append(right).append(", bottom="),
        bottom,
        "}");
  }

  /**
   * Boxed edges let null stand for an edge that has not been set yet.
   */
  public static final class Builder extends RectF.Builder {
    public Float left;
    public Float top;
    public Float right;
    public Float bottom;
    /**
     * Builds the missing list with one name per unset edge, in left, top, right, bottom order; if
     * left and bottom were never set, the exception names left and then bottom.
     */
    public final RectF build() {
      String missing = "";
      if (this.left == null) {
        missing = " left";
      }
      if (this.top == null) {
        missing = Strings.concat(missing, " top");
      }
      if (this.right == null) {
        missing = Strings.concat(missing, " right");
      }
      if (this.bottom == null) {
        missing = Strings.concat(missing, " bottom");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
      }
      return new AutoValue_RectF(
          this.left,
          this.top,
          this.right,
          this.bottom);
    }
  }

}
