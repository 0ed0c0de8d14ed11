/*
 * Small float helpers for ordering rectangle edges and clamping values.
 */
package com.dravelin.common.render.utils;

import android.graphics.RectF;

public final class MathUtils {
    public static void normalize(RectF rect) {
        // Swaps in place; for example, left 5 and right 2 become 2 and 5. Edges already in order
        // are untouched.
        if (rect.left > rect.right) {
            float temp = rect.left;
            rect.left = rect.right;
            rect.right = temp;
        }

        if (rect.top > rect.bottom) {
            float temp = rect.top;
            rect.top = rect.bottom;
            rect.bottom = temp;
        }
    }

    public static float clamp(float value, float min, float max) {
        // If min exceeds max, the result is max.
        return Math.min(Math.max(value, min), max);
    }
}
