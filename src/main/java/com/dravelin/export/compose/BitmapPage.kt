/*
 * Renders a bitmap through ResultImage, sized by its width-to-height ratio, so a 1080×1920 bitmap
 * gets ratio 1080 / 1920 = 0.5625.
 */
package com.dravelin.export.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class BitmapPage(private val bitmap: Bitmap) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        ResultImage(
                bitmap,
                Modifier.aspectRatio(bitmap.width / bitmap.height.toFloat())
        )
    }
}
