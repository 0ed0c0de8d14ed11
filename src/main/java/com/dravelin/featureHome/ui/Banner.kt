/*
 * Draws one home-screen banner card from a BannerItem: a background image, an optional dark
 * gradient behind the text, and a bottom-left column of title, subtitle and call-to-action button.
 * The card and its button both report the same item through onBannerItemClick, so callers cannot
 * tell which was tapped. Children of the outer Box are drawn in order, so the image sits under the
 * gradient and the text column sits on top.
 */
package com.dravelin.featureHome.ui

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dravelin.featureHome.BannerItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.AutoResizeText
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.SizeRange

@Composable
fun Banner(
    onBannerItemClick: (BannerItem) -> Unit,
    data: BannerItem,
    modifier: Modifier = Modifier
) {
    // Height is derived from width: a 340dp-wide banner becomes 340 / 2.039 ≈ 166.7dp tall.
    // Clipping comes before clickable, so the ripple and touch area follow the rounded corners.
    Box(
        modifier = modifier
            .aspectRatio(2.039f)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onBannerItemClick(data) }
    ) {
        // The image is decorative (null contentDescription) and matchParentSize stretches it to
        // the Box's size without changing the Box's measured size.
        Image(
            painter = painterResource(data.background.resId),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = data.background.contentScale
        )
        // The gradient is drawn only when there is a title. It fades from opaque near-black at the
        // left edge to transparent, over the left 40% of the width, so light text stays readable
        // on bright images.
        if (data.title != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(Color(22, 23, 25, 255), Color(255, 255, 255, 0))
                        )
                    )
            )
        }
        Box(modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight()) {
            // The column takes 45% of the width and stacks content from the bottom. It is slightly
            // wider than the 40% gradient.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.45f)
                    .align(Alignment.BottomStart)
                    .fillMaxHeight()
                    .padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The empty spacer reserves logo.heightFraction of the column height, which pushes
                // the text lower when a logo is present.
                data.logo?.let { logo ->
                    Spacer(Modifier.fillMaxHeight(logo.heightFraction))
                }
                data.title?.let { title ->
                    Text(
                        text = stringResource(title.textRes),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = AppColor.textPrimaryColor,
                        textAlign = TextAlign.Left,
                        style = AppTypography.titleLarge
                    )
                }
                // A missing subtitle becomes an empty string, so the weighted text slot still
                // takes up the remaining space.
                val subtitle = data.subtitle?.let { stringResource(it) }
                // weight(1f) gives the subtitle whatever height is left after the spacer, the
                // title and the 45dp button area.
                AutoResizeText(
                    subtitle ?: "",
                    SizeRange(8.sp, 14.sp),
                    SizeRange(13.sp, 15.sp),
                    Modifier.weight(1.0f),
                    AppColor.textPrimaryColor,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = AppTypography.titleMedium
                )

                // The fixed 45dp height is kept even when there is no cta, so the text sits at the
                // same place on every banner.
                Column(
                    modifier = Modifier.height(45.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    data.cta?.let { cta ->
                        Button(
                            size = Size.Medium,
                            prominence = Prominence.Primary,
                            type = cta.type,
                            text = stringResource(cta.textRes),
                            onClick = { onBannerItemClick(data) }
                        )
                    }
                }
            }
        }

    }
}
