/*
 * Immutable pair of a widget point, which EffectsWidgetController scales by the canvas size, and a
 * spread value, compared and hashed by value; the point must not be null.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import android.graphics.PointF;

import java.util.Objects;

import unnamed.CompatHelpers;
import unnamed.StringBuilderHelper;

final class AutoValue_EffectsWidgetUIInfo extends EffectsWidgetUIInfo {

  public final PointF point;

  public final float spread;

  public AutoValue_EffectsWidgetUIInfo(
      PointF point,
      float spread) {
    Objects.requireNonNull(point, "Null point");
    this.point = point;
    this.spread = spread;
  }

  @Override
  public final PointF getPoint() {
    return point;
  }

  @Override
  public final float getSpread() {
    return spread;
  }

  @Override
  public final String toString() {
    return CompatHelpers.appendAndClose(
        StringBuilderHelper.begin("EffectsWidgetUIInfo{point=")
            .append(point)
            .append(", spread="),
        spread,
        "}");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EffectsWidgetUIInfo) {
      EffectsWidgetUIInfo that = (EffectsWidgetUIInfo) o;
      // Floats compare by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ, which keeps
      // equals in line with hashCode.
      return (this.point.equals(that.getPoint()))
           && (Float.floatToIntBits(this.spread) == Float.floatToIntBits(that.getSpread()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor with 1000003 over the point hash and the spread bits.
    int h = 1;
    h *= 1000003;
    h ^= point.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(spread);
    return h;
  }

}
