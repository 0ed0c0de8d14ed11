/*
 * Converts an OpenCV Rect's origin and size into an Android RectF's edges.
 */
package com.dravelin.common.render.utils

import android.graphics.RectF
import org.opencv.core.Rect

fun Rect.toRectF(): RectF {
    val rectLeft = x.toFloat()
    val rectTop = y.toFloat()
    // With x = 2 and width = 5, right is 7.0.
    val rectRight = x + width.toFloat()
    val rectBottom = y + height.toFloat()
    return RectF(rectLeft, rectTop, rectRight, rectBottom)
}
