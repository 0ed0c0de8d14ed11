/*
 * Wraps a bitmap callback as a function object; invoking it passes the bitmap straight through.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap

internal class FetchForProTeaserBitmapCallback(private val callback: (Bitmap) -> Unit) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        callback(bitmap)
    }
}
