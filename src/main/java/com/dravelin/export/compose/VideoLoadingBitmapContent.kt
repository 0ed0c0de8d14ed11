/*
 * Shows the bitmap through ResultImage sized to its own aspect ratio, width divided by height, so
 * 720×1280 gives 0.5625; invoke is meant as content inside a Box.
 */
package com.dravelin.export.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class VideoLoadingBitmapContent(private val bitmap: Bitmap) {

    @Composable
    operator fun BoxScope.invoke() {
        ResultImage(
            bitmap = bitmap,
            modifier = Modifier
                .aspectRatio(bitmap.width.toFloat() / bitmap.height.toFloat())

        )
    }
}
