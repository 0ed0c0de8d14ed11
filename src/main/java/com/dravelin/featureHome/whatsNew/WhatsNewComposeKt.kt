/*
 * Builds a full-screen "what's new" screen with a close arrow, a label, a paged carousel of items
 * and a call-to-action button. WhatsNewCompose creates one PagerState and passes it to
 * WhatsNewCarousel, so the pager, its dot indicator and the button all read the same current page.
 * Each page shows a title, a description and a rounded card holding an image, with a video on top
 * when there is one and enough heap. An auto-advance coroutine moves the carousel forward until
 * any touch reaches the pager, after which it stops for good.
 */
package com.dravelin.featureHome.whatsNew

import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.featureHome.ButtonEntry
import com.dravelin.featureHome.R
import com.dravelin.featureHome.WhatsNewCarouselItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.VideoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import kotlin.math.floor

/**
 * Declared on ColumnScope so the indicator Box below can use align(Alignment.CenterHorizontally).
 * The page count comes from carouselItems.size, and the caller's pagerState is both driven and
 * read here.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.WhatsNewCarousel(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    carouselItems: List<WhatsNewCarouselItem>,
    autoScroll: Boolean,
    horizontalPadding: Dp
) {
    // Remembered across recompositions and never set back to false, so one touch turns
    // auto-advance off for the rest of this composition.
    val userTouchedCarousel = remember { mutableStateOf(false) }

    // The constant key starts the effect once, when the carousel enters composition, and never
    // restarts it. The captured autoScroll therefore keeps the value it had at that first
    // composition.
    LaunchedEffect("") {
        // Auto-advance every 3 seconds until the user touches the carousel
        launch {
            // With autoScroll false, the coroutine ends at once and the carousel only moves by
            // swiping.
            if (!isActive || userTouchedCarousel.value || !autoScroll) {
                return@launch
            }
            delay(3000)
            while (isActive && !userTouchedCarousel.value) {
                // Wraps from the last page back to the first. With 3 pages, page 2 goes to 0 and
                // page 0 goes to 1. With 1 page, it scrolls to page 0 again.
                val nextPage = if (pagerState.currentPage < pagerState.pageCount - 1) pagerState.currentPage + 1 else 0
                pagerState.animateScrollToPage(nextPage)
                // Checked again after the animation because the user may have touched the pager
                // while it was running.
                if (!isActive || userTouchedCarousel.value || !autoScroll) {
                    return@launch
                }
                delay(3000)
            }
        }
    }

    HorizontalPager(
        count = carouselItems.size,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        state = pagerState,
        modifier = modifier.testTag("carousel").pointerInteropFilter {
            userTouchedCarousel.value = true
            // Returning false leaves the event unconsumed, so the pager still gets it and swiping
            // keeps working.
            false
        }
    ) {
        // it is the index of the page being composed.
        val carouselItem = carouselItems[it]
        // Traced values: an offset of 0 gives scale 1 and alpha 1. An offset of 0.5 gives scale
        // 0.945 and alpha 0.75. Any offset of 1 or more is clamped and gives scale 0.89 and alpha
        // 0.5.
        Box(
            Modifier.graphicsLayer {
                // Calculate the absolute offset for the current page from the
                // scroll position. We use the absolute value which allows us to mirror
                // any effects for both directions
                val pageOffset = calculateCurrentOffsetForPage(it).absoluteValue

                // We animate the scaleX + scaleY, between 89% and 100%
                lerp(
                    start = 0.89f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                ).also { scale ->
                    scaleX = scale
                    scaleY = scale
                }

                // We animate the alpha, between 50% and 100%
                alpha = lerp(
                    start = 0.5f,
                    stop = 1f,
                    fraction = 1f - pageOffset.coerceIn(0f, 1f)
                )
            }
        ) {
            Column {
                Text(
                    style = AppTypography.headlineLarge,
                    text = stringResource(carouselItem.title),
                    textAlign = TextAlign.Center,
                    color = AppColor.textPrimaryColor,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 6.dp)
                )
                Text(
                    style = AppTypography.titleLarge,
                    text = stringResource(carouselItem.description),
                    textAlign = TextAlign.Center,
                    color = AppColor.textColor,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 20.dp)
                )
                Card(
                    shape = RoundedCornerShape(14.dp)
                ) {
                    Box {
                        val context = LocalContext.current
                        // The drawable's intrinsic size sets the aspect ratio shared by the image
                        // and the video. A 1200×800 drawable gives 1.5, so both fill the same box.
                        // The drawable is looked up twice, once for each dimension.
                        val width = AppCompatResources.getDrawable(
                            context,
                            carouselItem.backgroundImage
                        )?.intrinsicWidth ?: 0
                        val height = AppCompatResources.getDrawable(
                            context,
                            carouselItem.backgroundImage
                        )?.intrinsicHeight ?: 0

                        Image(
                            painter = painterResource(carouselItem.backgroundImage),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.aspectRatio(width.toFloat() / height)
                        )
                        // maxMemory is the largest heap, in bytes, that the VM will try to use.
                        val maxMemory = Runtime.getRuntime().maxMemory()
                        // The video is shown only when the item has one and the heap limit is
                        // above 75,000,000 bytes. Otherwise only the still image is shown.
                        if (carouselItem.video != null && maxMemory > 75_000_000) {
                            // Builds an android.resource URI under the fixed package name
                            // com.dravelin.landingPage, with the item's video value as the last
                            // path segment.
                            val videoUri = Uri.parse("android.resource://com.dravelin.landingPage/${carouselItem.video}")

                            // Composed after the Image in the same Box, so the video is drawn over
                            // it at the same aspect ratio.
                            VideoPlayer(
                                videoUri,
                                true,
                                Modifier.aspectRatio(width.toFloat() / height)
                            )
                        }
                    }
                }
            }
        }
    }
    // With one item the indicator is hidden by alpha 0 rather than removed, so it still takes up
    // its space and the layout height stays the same.
    Box(
        modifier = Modifier
            .alpha(if (carouselItems.size > 1) 1f else 0f)
            .align(Alignment.CenterHorizontally)
            .padding(13.dp)
    ) {
        HorizontalPagerIndicator(
            activeColor = AppColor.textPrimaryColor,
            pagerState = pagerState,
            indicatorWidth = 6.dp,
            indicatorHeight = 6.dp,
            spacing = 6.dp,
            inactiveColor = AppColor.textPrimaryColor.copy(alpha = 0.20f)
        )
    }
}

/**
 * Owns the pager state and the layout around the carousel. onClose runs when the arrow is tapped,
 * and buttonEntryClick gets the buttonEntry of whichever page is current when the button is
 * pressed.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun WhatsNewCompose(
    onClose: () -> Unit,
    carouselItems: List<WhatsNewCarouselItem>,
    modifier: Modifier = Modifier,
    autoScroll: Boolean,
    buttonEntryClick: (ButtonEntry) -> Unit
) {
    Box(modifier = modifier
        .background(AppColor.surfaceColor)
        .fillMaxSize()) {
        // Starts on the middle page, or the left of the two middle pages when the count is even. 5
        // items give floor(4 / 2) = 2, 4 items give floor(1.5) = 1, and 1 item gives 0.
        val pagerState = rememberPagerState(floor((carouselItems.size - 1) / 2.0).toInt())
        Column(
            modifier = modifier
                .background(AppColor.surfaceColor, RectangleShape)
                .fillMaxSize()
        ) {
            // Placing clickable between the two paddings makes the inner 12dp part of the touch
            // area but leaves out the outer horizontal 12dp.
            Image(
                painter = painterResource(id = com.dravelin.featureHome.R.drawable.arrow_left),
                contentDescription = stringResource(id = com.dravelin.featureHome.R.string.accessibility_back_button),
                Modifier
                    .align(Alignment.End)
                    .statusBarsPadding()
                    .padding(horizontal = 12.dp)
                    .clickable { onClose() }
                    .padding(12.dp),
                colorFilter = ColorFilter.tint(Color.White, BlendMode.SrcIn)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.tutorial_new).toUpperCase(Locale.current),
                color = Color(0xFFFFA070),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = AppTypography.bodyLarge)
            Spacer(modifier = Modifier.height(40.dp))
            // With no items, neither the carousel nor the button is composed, and only the header
            // stays on screen.
            if (carouselItems.isNotEmpty()) {
                // weight(1f) gives the carousel all the height left in the Column, which pushes
                // the button to the bottom.
                WhatsNewCarousel(modifier = Modifier.weight(1f), pagerState = pagerState, carouselItems = carouselItems, autoScroll = autoScroll, horizontalPadding = 52.dp)
                // currentPage is read when the click happens, so the entry reported matches the
                // page showing at that moment, including one reached by auto-advance.
                LargeLozengeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 52.dp)
                        .padding(bottom = 16.dp)
                        .height(48.dp)
                        .testTag("discover"),
                    style = LargeLozengeButtonStyle.PrimaryWhite,
                    text = stringResource(id = R.string.new_features_cta),
                    onClick = {
                        buttonEntryClick(carouselItems[pagerState.currentPage].buttonEntry)
                    }
                )
            }
        }
    }
}
