/*
 * Scales a rectangle uniformly to the largest size that fits inside another, and centres it there.
 */
package com.dravelin.common.utils;

import android.graphics.RectF;

import com.google.common.base.Preconditions;

public class RectUtil {
  public static RectF fitInside(RectF what, RectF where) {
    Preconditions.checkArgument(what.width() != 0);
    Preconditions.checkArgument(what.height() != 0);
    float scale = Math.min(where.width() / what.width(), where.height() / what.height());
    RectF scaledRect = new RectF(0, 0, what.width() * scale, what.height() * scale);
    // centerY holds the horizontal offset and centerX the vertical one; for example, 2x1 in
    // (0,0,10,10) gives scale 5, size 10x5 and result (0,2.5,10,7.5).
    float centerY = where.left + (where.width() - scaledRect.width()) / 2;
    float centerX = where.top + (where.height() - scaledRect.height()) / 2;
    RectF result = new RectF(scaledRect);
    result.offset(centerY, centerX);
    return result;
  }
}
