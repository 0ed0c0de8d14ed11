package com.dravelin.pixaloop.util;

import android.content.Context;
import android.graphics.RectF;

/**
 * The rectangle a newly added element starts with: its asset's aspect ratio, half the view's
 * shorter side, centered.
 */
public final class ElementUtil {
  private ElementUtil() {}

  public static RectF createDefaultRect(Context context, int assetWidth, int assetHeight,
      float viewWidth, float viewHeight) {
    float side = Math.min(viewWidth, viewHeight) / 2;
    float aspect = assetHeight == 0 ? 1f : (float) assetWidth / assetHeight;
    float width = aspect >= 1 ? side : side * aspect;
    float height = aspect >= 1 ? side / aspect : side;
    return new RectF((viewWidth - width) / 2, (viewHeight - height) / 2, (viewWidth + width) / 2,
        (viewHeight + height) / 2);
  }
}
