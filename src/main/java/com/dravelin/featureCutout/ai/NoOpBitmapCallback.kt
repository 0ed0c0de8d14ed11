/*
 * Callback of the id-and-bitmap shape that ignores both arguments and does nothing.
 */
package com.dravelin.featureCutout.ai

import android.graphics.Bitmap

internal object NoOpBitmapCallback : ((String, Bitmap?) -> Unit) {
    override fun invoke(p1: String, p2: Bitmap?) {}
}
