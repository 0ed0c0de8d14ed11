/*
 * Turns a scroll into a new normalized point inside the effects rectangle.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import android.graphics.PointF;
import android.graphics.RectF;

import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.pixaloop.edit.ScrollMotionData;

public class WidgetUtils {

    public static PointF offsetPointClamped(PointF original, ScrollMotionData scroll, RectF effectsRect) {
        float xMultiplier = -1f;
        float yMultiplier = -1f;
        // Velocity is negated and divided by the rectangle size, so velocityX -50 over a width of
        // 500 moves x by +0.1. Each axis is then clamped to [0, 1].
        float dx = (xMultiplier * scroll.velocityX() / effectsRect.width());
        float dy = (yMultiplier * scroll.velocityY() / effectsRect.height());

        float x = MathUtils.clamp(dx + original.x, 0f, 1f);
        float y = MathUtils.clamp(dy + original.y, 0f, 1f);

        return new PointF(x, y);
    }
}
