/*
 * Draws a toolbar entry as a flat, transparent Material button holding a tinted icon above a
 * one-line label, with an optional badge image on the icon and an optional small dot at the bottom
 * centre. One colour, chosen from the enabled and selected flags, tints the icon, the label and
 * the dot together, so they change as a unit. ToolbarButton calls DirtyDot only when showDirtyDot
 * is true.
 */
package com.dravelin.photoleap.featureToolbar.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

/**
 * Padding comes before size, so the dot is a 4dp circle with 4dp of space beneath it, 8dp tall in
 * total. Clipping comes before background, so the fill is round.
 */
@Composable
fun DirtyDot(modifier: Modifier, color: Color) {
    Box(
        modifier = modifier
            .padding(bottom = 4.dp)
            .size(4.dp)
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * Button with icon and text
 */
@Composable
fun ToolbarButton(
    name: String,
    @DrawableRes
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = 30.dp,
    style: TextStyle = AppTypography.labelSmall,
    enabled: Boolean = true,
    selected: Boolean = false,
    showDirtyDot: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    roundedBackground: Boolean = false,
    @DrawableRes badgeIcon: Int? = null

) {
    // Branches are checked in order, so disabled wins. For example, enabled=false with
    // selected=true gives AppColor.disabledContentColor, and enabled=true with selected=false
    // falls through to AppColor.errorColor.
    val contentColor = when {
        !enabled -> AppColor.disabledContentColor
        selected -> AppColor.neutralVariantColor
        else -> AppColor.errorColor


    }
    Box(modifier = modifier.wrapContentSize()) {
        // This inner Box sizes to the button and lets the dot align to its bottom edge.
        Box(contentAlignment = Alignment.Center) {
            // Elevation is zero and the background is transparent whether enabled or not. Zero
            // content padding leaves the Column's 4dp as the only inset.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxSize(),
                enabled = enabled,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    disabledBackgroundColor = Color.Transparent,
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(4.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Stacks the badge over the icon. The Box also spans the icon's 6dp side
                    // padding, so the TopEnd badge lands in that padded corner.
                    Box {
                        // Padding is applied before background, so the fill covers only the
                        // iconSize square (30dp by default) and not the padding. With
                        // roundedBackground that square becomes a circle of the same diameter.
                        Image(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 6.dp, top = 4.dp, end = 6.dp)
                                .then(
                                    if (roundedBackground)
                                        Modifier.background(backgroundColor, CircleShape)
                                    else
                                        Modifier.background(backgroundColor)
                                )
                                .size(iconSize),
                            colorFilter = ColorFilter.tint(contentColor),
                        )

                        // When badgeIcon is null, only the icon is drawn.
                        if (badgeIcon != null) {
                            Image(
                                painter = painterResource(badgeIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(15.dp)
                                    .align(Alignment.TopEnd),
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(6.dp))
                    // softWrap=false with maxLines=1 and Visible overflow keeps long names on one
                    // line. Text that does not fit can draw past the column instead of being cut
                    // off with an ellipsis.
                    Text(
                        text = name,
                        color = contentColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1,
                        style = style
                    )

                }
            }
            // Declared after the Button in the same Box, so the dot draws on top of it at the
            // bottom centre.
            if (showDirtyDot) {
                DirtyDot(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = contentColor
                )
            }
        }
    }
}
