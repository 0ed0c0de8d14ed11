/*
 * Immutable value for drawing the effects widget: center, radius and visibility, with equality and
 * hashing over all four. EffectsWidgetView.setModel relies on this equality to skip repeated
 * models, so a model equal to the current one causes no redraw.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import unnamed.StringBuilderHelper;
import unnamed.ToStringHelper;

final class AutoValue_EffectsWidgetUIModel extends EffectsWidgetUIModel {

  /**
   * Center in the same coordinates as the canvas rect it was computed from.
   */
  public final float centerX;

  public final float centerY;

  public final float radius;

  public final boolean visible;

  /**
   * No null checks are needed because all fields are primitive.
   */
  public AutoValue_EffectsWidgetUIModel(
      float centerX,
      float centerY,
      float radius,
      boolean visible) {
    this.centerX = centerX;
    this.centerY = centerY;
    this.radius = radius;
    this.visible = visible;
  }

  @Override
  public final float getCenterX() {
    return centerX;
  }

  @Override
  public final float getCenterY() {
    return centerY;
  }

  @Override
  public final float getRadius() {
    return radius;
  }

  @Override
  public final boolean isVisible() {
    return visible;
  }

  @Override
  public final String toString() {
    return ToStringHelper.appendAndClose(
        StringBuilderHelper.begin("EffectsWidgetUIModel{centerX=")
            .append(centerX)
            .append(", centerY=")
            .append(centerY)
            .append(", getRadius=")
            .append(radius)
            .append(", isVisible="),
        visible,
        "}");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EffectsWidgetUIModel) {
      EffectsWidgetUIModel that = (EffectsWidgetUIModel) o;
      // Comparing bit patterns makes NaN equal to itself and separates 0.0 from -0.0, the same
      // rule hashCode uses.
      return (Float.floatToIntBits(this.centerX) == Float.floatToIntBits(that.getCenterX()))
           && (Float.floatToIntBits(this.centerY) == Float.floatToIntBits(that.getCenterY()))
           && (Float.floatToIntBits(this.radius) == Float.floatToIntBits(that.getRadius()))
           && (this.visible == that.isVisible());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(centerX);
    h *= 1000003;
    h ^= Float.floatToIntBits(centerY);
    h *= 1000003;
    h ^= Float.floatToIntBits(radius);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= visible ? 1231 : 1237;
    return h;
  }

}
