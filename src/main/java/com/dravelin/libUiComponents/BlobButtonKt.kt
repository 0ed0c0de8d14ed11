/*
 * Draws a tappable tile for use inside a Row: a filled circle with a white-tinted icon in its
 * centre, an optional corner badge, and a text label beneath. The whole column, circle and label
 * together, takes the click and carries the test tag. The circle colour comes from the current
 * lighthouse palette and the label colour from AppColor.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * iconRes and textRes are resource ids, resolved during composition by painterResource and
 * stringResource. When isSelected and isBadged are both true, only the check badge shows. As a
 * RowScope extension it can only be called from inside a Row.
 */
@Composable
fun RowScope.BlobButton(
    iconRes: Int,
    textRes: Int,
    isSelected: Boolean,
    isBadged: Boolean,
    onclick: () -> Unit,
    testTag: String = ""
) {
    // Width comes before clickable, so the touch area is the full 68dp column, spanning both the
    // circle and the label.
    Column(
        modifier = Modifier
            .width(68.dp)
            .clickable(onClick = onclick)
            .testTag(testTag)
    ) {
        // Children of this Box stack in declaration order, so the circle is drawn first and the
        // icon and badge paint over it.
        Box(modifier = Modifier.size(68.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .background(
                        currentLighthouseColors().backgroundTertiary,
                        CircleShape
                    )
            )
            // Tinting with white replaces the drawable's own colours, so any icon shows as a white
            // shape on the tertiary background.
            Image(
                painterResource(iconRes),
                contentDescription = null,
                Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(color = Color.White)
            )

            // A selected button shows the check badge, otherwise a badged one shows a dot.
            if (isSelected) {
                // TopEnd alignment plus 3dp of top padding pins the badge near the upper right
                // corner of the 68dp square. The dot badge below uses the same placement.
                Image(
                    painterResource(R.drawable.icon_badges_check),
                    contentDescription = null,
                    Modifier
                        .padding(top = 3.dp)
                        .align(Alignment.TopEnd)
                )
            } else if (isBadged) {
                Image(
                    painterResource(R.drawable.badges_simple_dot),
                    contentDescription = null,
                    Modifier
                        .padding(top = 3.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }

        // The column has a fixed 68dp width, so a long label wraps within it. The 8dp top padding
        // separates the label from the circle.
        Text(
            text = stringResource(id = textRes),
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp),
            color = AppColor.brandPrimaryColor,
            style = AppTypography.labelLargeEmphasis,
            textAlign = TextAlign.Center
        )
    }
}
