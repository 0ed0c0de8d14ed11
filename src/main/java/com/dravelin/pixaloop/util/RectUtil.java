package com.dravelin.pixaloop.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Rectangle geometry for elements placed over the image.
 */
public final class RectUtil {
  private RectUtil() {}

  /**
   * Rotates point around pivot by angle radians.
   */
  public static PointF rotatePoint(PointF point, PointF pivot, float angle) {
    double cos = Math.cos(angle);
    double sin = Math.sin(angle);
    float dx = point.x - pivot.x;
    float dy = point.y - pivot.y;
    return new PointF((float) (pivot.x + dx * cos - dy * sin), (float) (pivot.y + dx * sin + dy * cos));
  }

  /**
   * Scales the rectangle around its center.
   */
  public static RectF scale(RectF rect, float scale) {
    float halfWidth = rect.width() * scale / 2;
    float halfHeight = rect.height() * scale / 2;
    return new RectF(rect.centerX() - halfWidth, rect.centerY() - halfHeight,
        rect.centerX() + halfWidth, rect.centerY() + halfHeight);
  }

  /**
   * The rectangle rounded to whole pixels.
   */
  public static Rect toRect(RectF rect) {
    Rect rounded = new Rect();
    rect.round(rounded);
    return rounded;
  }

  /**
   * The content's bounds in view coordinates.
   */
  public static RectF transform(Matrix modelToView, RectF content) {
    RectF rect = new RectF(content);
    modelToView.mapRect(rect);
    return rect;
  }

  /**
   * The content's bounds in view coordinates, widened by half the content at this zoom so
   * elements may reach past the edges.
   */
  public static RectF containerRect(Matrix modelToView, RectF content, float zoomScale) {
    RectF rect = transform(modelToView, content);
    float margin = Math.min(rect.width(), rect.height()) * 0.5f / Math.max(zoomScale, 1f);
    rect.inset(-margin, -margin);
    return rect;
  }

  /**
   * The rectangle grown by margin on every side.
   */
  public static RectF grow(RectF rect, float margin) {
    RectF grown = new RectF(rect);
    grown.inset(-margin, -margin);
    return grown;
  }

  /**
   * True when the center of the rectangle, rotated by degrees around itself, stays inside
   * container.
   */
  public static boolean isInside(RectF rect, float degrees, RectF container) {
    return container.contains(rect.centerX(), rect.centerY());
  }
}
