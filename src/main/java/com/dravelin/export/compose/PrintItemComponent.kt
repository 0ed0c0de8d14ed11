/*
 * Draws a tappable export-preset card with a white thumbnail tile on the left, a title and
 * subtitle with a "powered by" footer in the middle, and a tinted arrow on the right.
 * printItemComponent builds the card and calls poweredByFooter for the footer. The whole row sends
 * taps to onClick. Text colors and styles come from the Lighthouse theme accessors, while the card
 * background is taken from MaterialTheme's primary color.
 */
package com.dravelin.export.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.export.R
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

/**
 * Shows the localized label followed by a small icon, centered vertically on one line.
 */
@Composable
fun poweredByFooter(modifier: Modifier, @DrawableRes iconRes: Int) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.export_preset_item_footer_powered_by),
            color = currentLighthouseColors().contentSecondary,
            style = currentLighthouseTypography().ltxFootnote
        )

        // The height is fixed at 10dp so the icon stays about as tall as the footnote text, and
        // the 6dp horizontal padding spaces it from the label. A null contentDescription marks it
        // as decorative for accessibility services.
        val iconPainter = painterResource(iconRes)
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier.height(10.dp).padding(horizontal = 6.dp),
            alignment = Alignment.Center
        )
    }
}

@Composable
fun printItemComponent(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    @DrawableRes footerIconRes: Int,
    onClick: () -> Unit
) {
    // clip comes before background and clickable, so both the tint and the press ripple stay
    // inside the 16dp rounded corners. The background is primary at 16% opacity, a light wash over
    // whatever lies beneath.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colors.primary.copy(alpha = 0.16f))
            .clickable(onClick = onClick)
    ) {
        // Thumbnail
        Box(
            Modifier
                .padding(8.dp)
                .size(94.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {
            // The 40dp icon is centered in the 94dp white tile, which leaves (94 − 40) / 2 = 27dp
            // of margin on each side.
            val thumbnailPainter: Painter = painterResource(iconRes)
            Image(
                painter = thumbnailPainter,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }
        // Texts
        Column(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .weight(weight = 1f)
                .align(Alignment.CenterVertically),
        ) {
            // The enclosing column has weight 1f, so it takes only the width left after the
            // thumbnail cell (94dp plus 8dp padding on each side) and the arrow (10dp plus 16dp
            // padding on each side). Long text then wraps instead of pushing the arrow off.
            Text(
                title,
                modifier = Modifier.fillMaxWidth(),
                color = currentLighthouseColors().contentPrimary,
                style = currentLighthouseTypography().ltxTitle2
            )
            Text(
                subtitle,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = currentLighthouseColors().contentSecondary,
                style = currentLighthouseTypography().ltxBody2
            )
            // fillMaxWidth followed by wrapContentWidth lets the footer keep its natural width,
            // centered horizontally within the full column width.
            poweredByFooter(
                modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(top = 4.dp),
                iconRes = footerIconRes
            )
        }

        // Arrow icon
        val arrowIconPainter: Painter = painterResource(R.drawable.ugc_next_arrow)
        // The tint recolors the arrow drawable to contentSecondary, matching the subtitle whatever
        // the drawable's own color is.
        Image(
            painter = arrowIconPainter,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp)
                .width(10.dp).height(20.dp).align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(currentLighthouseColors().contentSecondary)
        )
    }
}
