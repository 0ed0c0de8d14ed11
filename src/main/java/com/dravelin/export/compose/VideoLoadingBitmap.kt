package com.dravelin.export.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders a bitmap through ResultImage, sized by its width-to-height ratio, so a 1920×1080 bitmap
 * gets ratio 1920 / 1080 ≈ 1.78.
 */
private class VideoLoadingBitmap(private val bitmap: Bitmap) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        ResultImage(
                bitmap,
                Modifier.aspectRatio(bitmap.width / bitmap.height.toFloat())
        )
    }
}
