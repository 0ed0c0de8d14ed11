/*
 * Renders ListItemReady inside a 64 dp light grey box for the IDE preview. Both isSelected and
 * isUpscaled are true, so the preview shows the 4k badge and its shading but not the dimming
 * overlay.
 */
package com.dravelin.text2image.results

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun ListItemReadyPreview() {
    Box(modifier = Modifier
        .size(64.dp)
        .background(Color.LightGray))
    {
        // A 1×1 bitmap is enough here, because ContentScale.Crop stretches it over the whole tile.
        val emptyBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        ListItemReady(
            item = ResultUiModel.Ready(
                uuid = "",
                bitmap = emptyBitmap,
                isSelected = true,
                isUpscaled = true
            ),
            onSelected = {}
        )
    }
}
