/*
 * Draws a page's bitmap through ResultImage with aspectRatio set to width over height, so a
 * 1200×800 bitmap keeps ratio 1.5; invoke runs as BoxScope content.
 */
package com.dravelin.export.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ImagePageBitmapContent(private val bitmap: Bitmap) {

    @Composable
    operator fun BoxScope.invoke() {
        ResultImage(
            bitmap = bitmap,
            modifier = Modifier
                .aspectRatio(bitmap.width.toFloat() / bitmap.height.toFloat())
        )
    }
}
