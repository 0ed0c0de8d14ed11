/*
 * Appends to an android Matrix a vertical reflection about the line y = height, after its existing
 * transforms.
 */
package com.dravelin.libUtil.extensions

import android.graphics.Matrix

fun Matrix.flipVertically(height: Float) {
    postTranslate(0f, -height)
    postScale(1f, -1f)
    postTranslate(0f, height)
}
