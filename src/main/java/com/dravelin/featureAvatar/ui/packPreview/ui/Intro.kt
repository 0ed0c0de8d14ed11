/*
 * Shows a swipeable full-screen image pager over a list of image sources, with a back button laid
 * over the top and page dots at the bottom when there is more than one page. All three layers sit
 * in one Box, so later children draw over the pager. The caller owns the PagerState, which both
 * the pager and the dots read.
 */
package com.dravelin.featureAvatar.ui.packPreview.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.dravelin.libUiComponents.TransparentTopBar
import com.dravelin.lighthouse.currentLighthouseColors

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Intro(
    onBack: () -> Unit,
    previewItems: List<String>,
    state: PagerState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The page count comes from the list, so an empty list yields a pager with no pages and no
        // images to load.
        HorizontalPager(
            count = previewItems.size,
            modifier = Modifier.testTag("previewPager"),
            state = state,
        ) { page ->
            AsyncImage(
                model = previewItems[page],
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("previewImage$page"),
                contentScale = ContentScale.Crop
            )
        }

        // Declared after the pager so it draws above the images.
        TransparentTopBar(
            modifier = Modifier
                .align(Alignment.TopStart)
                .testTag("backButton"),
            onClose = onBack
        )

        // The dots are hidden for a single page: a one-item list gives pageCount 1 and no
        // indicator.
        if (state.pageCount > 1) {
            Box(
                modifier = Modifier.align(Alignment.BottomCenter),
                contentAlignment = Alignment.TopStart
            ) {
                HorizontalPagerIndicator(
                    pagerState = state,
                    modifier = Modifier.testTag("dots"),
                    activeColor = currentLighthouseColors().activeColor,
                    inactiveColor = currentLighthouseColors().outline,
                    indicatorWidth = 6.dp,
                    indicatorHeight = 6.dp,
                    spacing = 6.dp
                )
            }
        }
    }
}
