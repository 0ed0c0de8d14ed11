/*
 * Immutable holder behind ElementUIModel. The constructor stores the five values and the getters
 * return them. equals, hashCode and toString cover all five, so two models with the same
 * rectangle, angle, flags and event compare equal.
 */
package com.dravelin.pixaloop.edit.element;

import android.graphics.RectF;

import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;

final class AutoValue_ElementUIModel extends ElementUIModel {

  public final RectF rect;

  public final float angle;

  public final boolean flip;

  public final boolean visible;

  public final SelfDisposableEvent<Boolean> displayProDialog;

  /**
   * The rect is stored as passed, not copied, so later changes to that RectF change this model and
   * its equality.
   */
  public AutoValue_ElementUIModel(
      RectF rect,
      float angle,
      boolean flip,
      boolean visible,
      SelfDisposableEvent<Boolean> displayProDialog) {
    if (rect == null) {
      throw new NullPointerException("Null rect");
    }
    this.rect = rect;
    this.angle = angle;
    this.flip = flip;
    this.visible = visible;
    this.displayProDialog = displayProDialog;
  }

  @Override
  public RectF getRect() {
    return rect;
  }

  @Override
  public float getAngle() {
    return angle;
  }

  @Override
  public boolean isFlip() {
    return flip;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public SelfDisposableEvent<Boolean> getDisplayProDialog() {
    return displayProDialog;
  }

  @Override
  public String toString() {
    return "ElementUIModel{"
        + "rect=" + rect + ", "
        + "angle=" + angle + ", "
        + "flip=" + flip + ", "
        + "visible=" + visible + ", "
        + "displayProDialog=" + displayProDialog
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ElementUIModel) {
      ElementUIModel that = (ElementUIModel) o;
      // Angles compare by bit pattern, so NaN matches NaN but 0.0 and -0.0 differ. RectF compares
      // by its four coordinates.
      return (this.rect.equals(that.getRect()))
           && (Float.floatToIntBits(this.angle) == Float.floatToIntBits(that.getAngle()))
           && (this.flip == that.isFlip())
           && (this.visible == that.isVisible())
           && (this.displayProDialog.equals(that.getDisplayProDialog()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash. Booleans add 1231 or
    // 1237, the values Boolean.hashCode uses.
    h$ *= 1000003;
    h$ ^= this.rect.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(this.angle);
    h$ *= 1000003;
    h$ ^= this.flip ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.displayProDialog.hashCode();
    return h$;
  }

}
