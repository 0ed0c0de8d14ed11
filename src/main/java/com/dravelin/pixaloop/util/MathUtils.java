package com.dravelin.pixaloop.util;

import android.graphics.PointF;

import java.util.List;

/**
 * Geometry on points and paths in image coordinates.
 */
public final class MathUtils {
  private MathUtils() {}

  public static double distance(float x1, float y1, float x2, float y2) {
    return Math.hypot(x2 - x1, y2 - y1);
  }

  public static double distance(PointF a, PointF b) {
    return distance(a.x, a.y, b.x, b.y);
  }

  public static double pointDistance(PointF a, PointF b) {
    return distance(a, b);
  }

  /**
   * The shortest distance from the point to the polyline through the path's points.
   */
  public static double distanceToPath(List<PointF> path, PointF point) {
    if (path.isEmpty()) {
      return Double.MAX_VALUE;
    }
    if (path.size() == 1) {
      return pointDistance(path.get(0), point);
    }
    double min = Double.MAX_VALUE;
    for (int i = 1; i < path.size(); i++) {
      min = Math.min(min, distanceToSegment(path.get(i - 1), path.get(i), point));
    }
    return min;
  }

  private static double distanceToSegment(PointF a, PointF b, PointF p) {
    double dx = b.x - a.x;
    double dy = b.y - a.y;
    double lengthSquared = dx * dx + dy * dy;
    if (lengthSquared == 0) {
      return distance(a, p);
    }
    double t = Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared));
    return Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy));
  }

  /**
   * True when value is smaller than or equal to every other value.
   */
  public static boolean isMinimum(double value, double... others) {
    for (double other : others) {
      if (other < value) {
        return false;
      }
    }
    return true;
  }
}
