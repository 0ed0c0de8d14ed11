/*
 * Draws an empty box with the bitmap's width-to-height ratio, filled with the app placeholder
 * color and rounded by 20 dp. It reserves the space the image would take without drawing any of
 * its pixels, since only the bitmap's dimensions are read.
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

private class VideoLoadingPlaceholder(private val bitmap: Bitmap) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Box(
                modifier = Modifier
                        .aspectRatio(bitmap.width / bitmap.height.toFloat())
                        .background(
                                color = AppColor.placeholderTextColor,
                                shape = RoundedCornerShape(20.dp))
        )
    }
}
