package com.dravelin.featureYouniverse.ui.preview.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.dravelin.featureYouniverse.ui.preview.data.IntroPreviewItem
import com.dravelin.libUiComponents.Actionbar
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.lighthouse.LocalLighthouseColors

/**
 * Intro preview screen.
 *
 * Consists of a swiping list in which the content is a video or a photo. A video is drawn on top
 * of its placeholder image. A back button and page indicator dots are shown over the list.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Intro(
    onBack: () -> Unit,
    previewItems: List<IntroPreviewItem>,
    state: PagerState,
    bottomPadding: Dp,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // One page per item, so an index is always valid; an empty list shows no pages.
        HorizontalPager(
            count = previewItems.size,
            state = state,
            modifier = Modifier.testTag("previewPager")
        ) { index ->
            val previewItem = previewItems[index]
            // Any other item type leaves its page blank.
            if (previewItem is IntroPreviewItem.Video) {
                val backgroundPreviewImage = painterResource(id = previewItem.placeHolderImagePath)
                Image(
                    backgroundPreviewImage,
                    null,
                    modifier = Modifier.fillMaxSize(1f),
                    contentScale = ContentScale.Crop
                )
                // Drawn after the placeholder in the same page, so the video sits on top of it;
                // the crop-filled placeholder stays visible around the full-width, centered video.
                // The path is appended as is to an android.resource URI for the app's package.
                VideoPlayer(
                    Uri.parse("android.resource://${LocalContext.current.packageName}/" + previewItem.path),
                    true,
                    Modifier
                        .align(alignment = Alignment.Center)
                        .fillMaxWidth(1f)
                        .testTag("previewVideo")
                )
            } else if (previewItem is IntroPreviewItem.Image) {
                val imagePreview = painterResource(id = previewItem.path)
                // The tag carries the index so each image page can be found on its own.
                Image(
                    imagePreview,
                    null,
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .testTag("previewImage$index"),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // Declared after the pager so it is drawn above the pages and gets touches first.
        Actionbar(
            Modifier
                .align(Alignment.TopStart)
                .testTag("backButton"),
            onBack
        )

        // Gap below the dots is bottomPadding plus 16dp, e.g. 24dp becomes 40dp.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.align(Alignment.BottomCenter)) {
            HorizontalPagerIndicator(
                state,
                modifier = Modifier
                    .padding(bottom = bottomPadding + 16.dp)
                    .testTag("dots"),
                activeColor = LocalLighthouseColors.current.indicatorActive,
                inactiveColor = LocalLighthouseColors.current.indicatorInactive,
                indicatorWidth = 6.dp,
                indicatorHeight = 6.dp,
                spacing = 6.dp
            )
        }
    }
}
