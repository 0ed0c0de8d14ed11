package com.dravelin.common.utils.math;

import android.graphics.PointF;

import java.util.List;

/** Small geometry and rounding helpers of the animation and video code. */
public final class MathUtils {
  private MathUtils() {}

  public static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  public static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }

  /** {@code value} rounded up to a multiple of {@code alignment}, as codecs need for frame sizes. */
  public static int align(int value, int alignment) {
    return (value + alignment - 1) / alignment * alignment;
  }

  /** {@code value} rounded to the nearest multiple of {@code multiple}. */
  public static int roundToMultiple(int value, int multiple) {
    return Math.round((float) value / multiple) * multiple;
  }

  public static double distance(float x1, float y1, float x2, float y2) {
    return Math.hypot(x2 - x1, y2 - y1);
  }

  public static double distance(PointF a, PointF b) {
    return distance(a.x, a.y, b.x, b.y);
  }

  public static double pointDistance(PointF a, PointF b) {
    return distance(a, b);
  }

  /** The distance from {@code point} to the nearest segment of the polyline {@code path}. */
  public static double distanceToPath(List<PointF> path, PointF point) {
    if (path.size() == 1) {
      return distance(path.get(0), point);
    }
    double nearest = Double.POSITIVE_INFINITY;
    for (int i = 1; i < path.size(); i++) {
      nearest = Math.min(nearest, distanceToSegment(path.get(i - 1), path.get(i), point));
    }
    return nearest;
  }

  /** Whether {@code value} is no larger than any of {@code others}. */
  public static boolean isMinimum(double value, double... others) {
    for (double other : others) {
      if (other < value) {
        return false;
      }
    }
    return true;
  }

  private static double distanceToSegment(PointF a, PointF b, PointF p) {
    float dx = b.x - a.x;
    float dy = b.y - a.y;
    float lengthSquared = dx * dx + dy * dy;
    float t = lengthSquared == 0 ? 0 : clamp(((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared, 0f, 1f);
    return distance(a.x + t * dx, a.y + t * dy, p.x, p.y);
  }
}
