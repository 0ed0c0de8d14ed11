/*
 * Draws a placeholder box in the placeholder text color with 20dp rounded corners. Only the
 * bitmap's width and height are read, to give the box the same aspect ratio, for example 1.5 for
 * 1200×800; its pixels are never drawn.
 */
package com.dravelin.export.compose

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor

private class VideoLoadingBackground(private val bitmap: Bitmap) {
    @Composable
    operator fun BoxScope.invoke() {
        Box(
            modifier = Modifier
                .aspectRatio(bitmap.width.toFloat() / bitmap.height.toFloat())
                .background(AppColor.placeholderTextColor, RoundedCornerShape(20.dp))
        )
    }
}
