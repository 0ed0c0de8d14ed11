/*
 * Shows CanvasButton in the IDE preview with the 4k icon and its dot badge visible.
 */
package com.dravelin.text2image.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.text2image.R

@Preview
@Composable
private fun CanvasButtonPreview() {
    CanvasButton(
        iconRes = R.drawable.ic_4k,
        onClick = {},
        showDot = true,
        labelRes = 0,
    )
}
