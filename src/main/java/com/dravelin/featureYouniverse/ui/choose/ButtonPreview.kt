/*
 * Shows a design-time preview of one FlowRadio card. It uses the same icon, badge and side padding
 * as the long-title preview, with a different title string.
 */
package com.dravelin.featureYouniverse.ui.choose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.featureYouniverse.R

@Preview(showBackground = false)
@Composable
private fun Button() {
    val modifier = Modifier.padding(horizontal = 18.dp)

    FlowRadio(iconRes = R.drawable.video_resolution_tiktok,
        titleRes = R.string.AI_Avatar_Text_To_Image_Aspect_Ratio_Profile,
        titleIconRes = 0,
        onClick = { },
        modifier = modifier,
        isNew = true)
}
