/*
 * Draws a promotional banner card from a BannerItem and reports taps on it to the caller. The card
 * is a rounded box with a fixed aspect ratio, with three layers drawn in order: the background
 * image, an optional dark gradient and a foreground column. The column holds optional reserved
 * logo space, an optional title, the auto-sized message and an optional call-to-action button.
 * Tapping the card or the button sends the same item to onBannerItemClick. The resolveText
 * extension turns BannerText into a string, and Banner uses it for the title and the message.
 */
package com.dravelin.featureBanners.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dravelin.featureBanners.models.BannerText
import com.dravelin.featureBanners.models.BannerItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.AutoResizeText
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.SizeRange

/**
 * Clip comes before clickable so the touch feedback drawn by clickable stays inside the rounded
 * corners.
 */
@Composable
fun Banner(
    onBannerItemClick: (BannerItem) -> Unit,
    data: BannerItem,
    modifier: Modifier = Modifier
) {
    // Height follows from width, so a card 326dp wide is about 326 / 2.039 ≈ 160dp tall.
    Box(modifier = modifier
        .aspectRatio(2.039f)
        .clip(RoundedCornerShape(16.dp))
        .clickable { onBannerItemClick(data) }
    ) {

        // First show the background
        val background = data.background
        // A non-null image URL takes precedence over the drawable. The image is decorative, so it has
        // no content description.
        AsyncImage(
            model = background.backgroundImageUrl ?: background.backgroundImageRes,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = background.backgroundScale,
        )

        // The dark-to-transparent horizontal gradient covers the left 40% only when there is a
        // title, to keep that text readable over the image.
        if (data.title != null) {
            // The first color is fully opaque and the second has alpha 0, so the image is fully
            // hidden at the left edge and uncovered from 40% of the width onward.
            Box(modifier = Modifier
                .fillMaxWidth(0.4f)
                .fillMaxHeight()
                .background(Brush.horizontalGradient(listOf(
                    Color(22, 23, 25, 255),
                    Color(255, 255, 255, 0))
                ))
            )
        }
        // Then the foreground content.
        Box(modifier = Modifier
            .fillMaxWidth(1f)
            .fillMaxHeight()
        ) {
            // At 43% of the width, the text column reaches a little past the 40% gradient. It has
            // no end padding and stacks its children from the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.43f)
                    .align(Alignment.BottomStart)
                    .fillMaxHeight()
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 8.dp,
                    ),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // A null logo or a null fraction adds no spacer, so the text moves up to the top
                // padding.
                val logoHeightFraction = data.logo?.logoHeightFraction
                logoHeightFraction?.let {
                    // The spacer takes this fraction of the column's inner height. With a 160dp
                    // card and 24dp of vertical padding, a fraction of 0.3 reserves about 40.8dp
                    // above the title.
                    Spacer(modifier = Modifier.fillMaxHeight(it))
                }

                // With no title there is neither this text nor the gradient behind it.
                data.title?.let {
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = it.resolveText(),
                        style = AppTypography.displaySmall,
                        color = AppColor.onBrandColor,
                        textAlign = TextAlign.Left
                    )
                }
                // weight(1f) gives the message whatever height is left after the spacer, the title
                // and the 45dp button slot. A null message shows an empty string.
                AutoResizeText(
                    modifier = Modifier.weight(1f),
                    text = data.message?.resolveText() ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    textSizeRange = SizeRange(8.sp, 14.sp),
                    textSizeGranularity = SizeRange(13.sp, 15.sp),
                    style = AppTypography.titleLarge,
                    color = AppColor.onBrandColor,
                    textAlign = TextAlign.Left,
                )

                // This slot is always 45dp tall, so the message area has the same height with or
                // without a button.
                Column(
                    modifier = Modifier.height(45.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    data.cta?.let {
                        // A literal text wins over the resource id, and an empty label is used
                        // when both are null.
                        val ctaText = it.ctaText
                            ?: it.ctaTextRes?.let { stringResource(id = it) }
                            ?: ""
                        // The button invokes the same callback with the same item as a tap on the
                        // whole card.
                        Button(
                            size = Size.Medium,
                            prominence = Prominence.Primary,
                            type = it.ctaType,
                            text = ctaText,
                            onClick = { onBannerItemClick(data) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is composable because stringResource needs a composition. A non-null text wins over
 * textRes, and both null give "".
 */
@Composable
fun BannerText.resolveText(): String {
    return text
            ?: textRes?.let { stringResource(id = it) }
            ?: ""
}
