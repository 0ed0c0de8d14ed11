/*
 * Shows a design-time preview of one FlowRadio card with a longer title string, the new badge
 * switched on and no background image.
 */
package com.dravelin.featureYouniverse.ui.choose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.featureYouniverse.R

@Preview()
@Composable
private fun ButtonLongText() {
    val modifier = Modifier.padding(horizontal = 18.dp)

    FlowRadio(iconRes = R.drawable.video_resolution_tiktok,
        titleRes = R.string.Quick_series,
        titleIconRes = 0,
        onClick = { },
        modifier = modifier,
        isNew = true)
}
