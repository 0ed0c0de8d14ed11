/*
 * Draws one carousel page in a full-size Box: a cropped background image, a white-tinted icon at
 * the top left, and a title and description over a bottom gradient. The icon and text grow more
 * transparent as the page's current offset from the pager center grows, and
 * calculateCurrentOffsetForPage supplies that offset.
 */
package com.dravelin.featureHome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import kotlin.math.absoluteValue

internal class CarouselItemContent(
    private val item: CarouselItem,
    private val pagerState: PagerScope,
    private val page: Int,
) {
    @Composable
    fun Content() {
        // Box stacks its children in order, so each later child paints over the background image.
        Box(modifier = Modifier.fillMaxSize()) {
            // Crop keeps the image's aspect ratio, scales it to cover the whole page and cuts off
            // whatever overflows.
            Image(
                painter = painterResource(item.backgroundImage),
                contentScale = ContentScale.Crop,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            Runtime.getRuntime().maxMemory()

            // Icon and text fade out as the page moves away from the center.
            val contentAlpha = (1f - pagerState.calculateCurrentOffsetForPage(page).absoluteValue).coerceIn(0f, 1f)
            // With contentAlpha as computed above, an offset of 0.3 or -0.3 gives 0.7, and an
            // offset of 1.2 gives -0.2, which is clamped to 0 and hides the icon.
            Image(
                painter = painterResource(item.icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color(0xFFFFFFFF)),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .alpha(contentAlpha)
                    .padding(16.dp)
            )

            // alpha comes before background, so the transparent-to-iconColor gradient fades along
            // with the text, and padding comes after background, so the gradient also fills the
            // padded area.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .alpha(contentAlpha)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0x00000000),
                                AppColor.iconColor.copy(alpha = 0.56f)
                            )
                        )
                    )
                    .padding(14.dp)
                    .fillMaxWidth()

            ) {
                // The title sits above the description; both come from string resource ids and are
                // drawn in onBrandColor.
                Text(
                    text = stringResource(item.title),
                    color = AppColor.onBrandColor,
                    style = AppTypography.titleSmall
                )
                Text(
                    text = stringResource(item.description),
                    color = AppColor.onBrandColor,
                    style = AppTypography.labelLarge
                )
            }
        }
    }
}
