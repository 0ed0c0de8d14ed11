/*
 * Draws a fixed-height toolbar with icon-only buttons grouped at its left and right edges.
 * ActionbarV2 turns each ActionbarAction into a text-less Button whose icon, click handler and
 * spoken description come from that action, and a weighted spacer pushes the two groups apart. The
 * preview feeds it sample actions.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Applied as a fixed height, so the bar stays 44dp whatever the buttons measure.
 */
private val actionbarHeight = 44.dp

@Composable
fun ActionbarV2(
    leftActions: List<ActionbarAction>,
    rightActions: List<ActionbarAction>,
    modifier: Modifier = Modifier
) {
    // Captured here because the semantics lambda below is not a composable context, so strings
    // there must be resolved through the Context rather than composable helpers.
    val context = LocalContext.current
    // zIndex(100f) draws the bar above siblings with a lower z-index in the same parent layout.
    Row(
        modifier = modifier
            .height(actionbarHeight)
            .fillMaxWidth()
            .background(currentLighthouseColors().backgroundPrimary)
            .zIndex(100f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Paired with the spacer at the end, this insets both groups 16dp from the edges.
        Spacer(modifier = Modifier.width(16.dp))

        // Buttons keep list order and sit side by side with no gap between them.
        leftActions.forEach {
            Button(
                size = Size.SmallV2,
                prominence = Prominence.Secondary,
                type = Type.Action,
                text = "",
                onClick = it.onClick,
                modifier = Modifier.semantics {
                    // A null descriptionRes yields an empty description string rather than none.
                    contentDescription = it.descriptionRes?.let { res -> context.getString(res) } ?: ""
                },
                startIconRes = it.iconRes
            )
        }

        // Takes all width left over after the fixed spacers and buttons, pushing rightActions to
        // the trailing edge; with both lists empty the bar is just blank background.
        Spacer(modifier = Modifier.weight(1f))

        rightActions.forEach {
            Button(
                size = Size.SmallV2,
                prominence = Prominence.Secondary,
                type = Type.Action,
                text = "",
                onClick = it.onClick,
                modifier = Modifier.semantics {
                    contentDescription = it.descriptionRes?.let { res -> context.getString(res) } ?: ""
                },
                startIconRes = it.iconRes
            )
        }

        Spacer(modifier = Modifier.width(16.dp))
    }
}

@Preview
@Composable
private fun PreviewActionbarV2() {
    // Two actions per side, only one with a description, so both the null and the resolved
    // description paths appear.
    ActionbarV2(
        leftActions = listOf(
            ActionbarAction(
                iconRes = R.drawable.icon_24_arrow_back,
                descriptionRes = null,
                onClick = { }
            ),
            ActionbarAction(
                iconRes = R.drawable.icon_24_close,
                descriptionRes = null,
                onClick = { }
            )
        ),
        rightActions = listOf(
            ActionbarAction(
                iconRes = R.drawable.icon_24_share_v2,
                descriptionRes = null,
                onClick = { }
            ),
            ActionbarAction(
                iconRes = R.drawable.icon_24_info,
                descriptionRes = R.string.info_button_description,
                onClick = { }
            )
        )
    )
}
