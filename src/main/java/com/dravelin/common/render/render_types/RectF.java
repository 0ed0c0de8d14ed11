/*
 * Rectangle type whose factories all go through Builder.build, which rejects a rectangle with left
 * after right or top after bottom. Helpers derive width, height, center and size. offset and scale
 * return new rectangles instead of changing this one.
 */
package com.dravelin.common.render.render_types;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

/** Represents a rectangular region. */
@AutoValue
public abstract class RectF {
  public abstract float getLeft();

  public abstract float getTop();

  public abstract float getRight();

  public abstract float getBottom();

  public final float width() {
    // This is never negative for a built rectangle, because build requires left <= right; NaN
    // edges fail that check as well.
    return getRight() - getLeft();
  }

  public final float height() {
    return getBottom() - getTop();
  }

  public final PointF center() {
    // Averages the opposite edges: left 2 and right 6 give x = 4.
    float x = (getRight() + getLeft()) / 2f;
    float y = (getBottom() + getTop()) / 2f;
    return PointF.of(x, y);
  }

  public final SizeF size() {
    // Uses the edge differences, so the rectangle (0,0,4,3) gives a size of 4 by 3.
    return SizeF.of(width(), height());
  }

  public static Builder builder() {
    return new AutoValue_RectF.Builder();
  }

  public static RectF of(float left, float top, float right, float bottom) {
    return builder()
        .setLeft(left)
        .setTop(top)
        .setRight(right)
        .setBottom(bottom)
        .build();
  }

  /**
   * Subtracts and adds the half-extents around the center: center (5,5) with size 4 by 2 gives
   * (4,4,6,6). A negative size puts left past right, so build throws IllegalArgumentException.
   */
  public static RectF ofCenter(PointF center, SizeF size) {
    float xRadius = size.getWidth() / 2;
    float yRadius = size.getHeight() / 2;
    return RectF.of(center.getX() - xRadius, center.getY() - yRadius,
        center.getX() + xRadius, center.getY() + yRadius);
  }

  /** Offsets the current rectangle by `offset` */
  public final RectF offset(RectF offset) {
    // Adds edge to edge, so an offset of (1,1,1,1) shifts the rectangle right and down by 1.
    // Unequal offsets also resize it and can fail the order check.
    float left = getLeft() + offset.getLeft();
    float top = getTop() + offset.getTop();
    float right = getRight() + offset.getRight();
    float bottom = getBottom() + offset.getBottom();
    return RectF.of(left, top, right, bottom);
  }

  /** Multiplies all the points in the rectangle by the corresponding factor in size */
  public final RectF scale(SizeF size) {
    // Widths scale the x edges and heights scale the y edges: scaling (1,2,3,4) by 2 by 10 gives
    // (2,20,6,40). A negative factor reverses the edge order, so build throws.
    return RectF.of(getLeft() * size.getWidth(), getTop() * size.getHeight(),
        getRight() * size.getWidth(), getBottom() * size.getHeight());
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setLeft(float left);

    public abstract Builder setTop(float top);

    public abstract Builder setRight(float right);

    public abstract Builder setBottom(float bottom);

    public abstract RectF buildUnchecked();
    public final RectF build() {
      RectF autoValueObject = buildUnchecked();
      // checkArgument throws IllegalArgumentException when either pair of edges is out of order.
      // Equal edges, meaning zero width or height, are allowed.
      Preconditions.checkArgument(autoValueObject.getLeft() <= autoValueObject.getRight()
          && autoValueObject.getTop() <= autoValueObject.getBottom());
      return autoValueObject;
    }
  }
}
