/*
 * Shows a full-screen carousel of generated avatar results, where each page is an image or a video
 * in one of several states. AvatarResultsCarousel puts a clickable backdrop under a centered
 * column that holds a horizontal pager and a dots indicator, and it sends each page to ImagePage
 * or VideoPage by the item's type. VideoPage then picks a ready, loading or error view. The image
 * and ready-video pages measure their media after layout and keep that height in remembered state,
 * so the close-button overlay gets its size on the next recomposition. Every button passes its
 * click up through the callbacks, and CircularButton is the shared round icon control.
 */
package com.dravelin.featureAvatar.ui.bundle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.dravelin.export.compose.DotsIndicator
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LoadingProgressWithLabel
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * The caller owns the PagerState. The pager count and the dot count both come from
 * model.items.size, so they always agree, and the page index picks the item directly.
 */
@Composable
fun AvatarResultsCarousel(
    model: AvatarCarouselUiModel.Visible,
    state: PagerState,
    onClose: () -> Unit,
    onShareImage: (item: AvatarCarouselItemUiModel.Image) -> Unit,
    onSaveImage: (item: AvatarCarouselItemUiModel.Image) -> Unit,
    onShareVideo: (item: AvatarCarouselItemUiModel.Video.Ready) -> Unit,
    onSaveVideo: (item: AvatarCarouselItemUiModel.Video.Ready) -> Unit,
    onEdit: (item: AvatarCarouselItemUiModel.Image) -> Unit,
    onReportContent: () -> Unit
) {
    Box {
        // This backdrop fills the outer Box behind the column, so any tap that reaches it calls
        // onClose.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(currentLighthouseColors().backgroundPrimary)
                .clickable { onClose() }
        )
        Column(Modifier.align(Alignment.Center)) {
            // Horizontal content padding of 32dp lets the neighbouring pages show at the edges,
            // with an 8dp gap between pages.
            HorizontalPager(
                modifier = Modifier.testTag("resultsCarousel"),
                count = model.items.size,
                state = state,
                contentPadding = PaddingValues(horizontal = 32.dp),
                itemSpacing = 8.dp
            ) { page ->

                when (val item = model.items[page]) {
                    is AvatarCarouselItemUiModel.Image -> {
                        // Only image pages get the edit and report callbacks.
                        ImagePage(onClose, onShareImage, onSaveImage, onEdit, onReportContent, item)
                    }
                    is AvatarCarouselItemUiModel.Video -> {
                        // Video pages get just close, share and save. An item that is neither
                        // Image nor Video falls to the empty else branch, so its page is blank.
                        VideoPage(onClose, onShareVideo, onSaveVideo, item)
                    }
                    else -> Unit
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // selectedIndex reads state.currentPage, so the highlighted dot follows swipes and any
            // scroll the caller makes through the same state.
            DotsIndicator(
                totalDots = model.items.size,
                selectedIndex = state.currentPage,
                selectedColor = currentLighthouseColors().activeColor,
                unselectedColor = currentLighthouseColors().contentSecondary
            )
        }
    }
}

@Composable
fun ImagePage(
    onClose: () -> Unit,
    onShareImage: (item: AvatarCarouselItemUiModel.Image) -> Unit,
    onSaveImage: (item: AvatarCarouselItemUiModel.Image) -> Unit,
    onEdit: (item: AvatarCarouselItemUiModel.Image) -> Unit,
    onReportContent: () -> Unit,
    image: AvatarCarouselItemUiModel.Image
) {
    // The 40dp rounded clip covers the image and both overlays, because they are children of this
    // Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(40.dp))
    ) {
        val density = LocalDensity.current
        // The height starts at 0.dp, so on the first frame the close overlay is only as tall as
        // its padding. After layout, the measured pixel height is turned into dp through the
        // current density. For example, 1080 px at a density of 2.625 gives about 411dp. Writing
        // that value to the state triggers a recomposition with the full height.
        val height = remember { mutableStateOf(0.dp) }
        // FillWidth scales the image to the page width, and the height follows its aspect ratio.
        // The placeholder drawable shows until the URL loads, then the image fades in over 150 ms.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image.image.url)
                .crossfade(150)
                .placeholder(R.drawable.image_placeholder)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    // The overlay below takes the height the image was laid out with
                    with(density) {
                        height.value = coordinates.size.height.toDp()
                    }
                }
        )
        // height() comes before padding(), so this box is exactly the image height with a 20dp
        // inset. Box's default alignment puts the close button at the top-left.
        Box(Modifier.fillMaxWidth().height(height.value).padding(20.dp)) {
            CircularButton(
                modifier = Modifier.testTag("imageClose_${image.image.index}"),
                icon = com.dravelin.featureAvatar.R.drawable.x,
                onClick = onClose
            )
        }
        // This bar is aligned to the bottom of the outer Box. Its two Rows split the same padded
        // width: edit, share and report sit at the start, and save sits at the end.
        Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(20.dp)) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // The test tags include image.image.index, so each page's buttons can be told
                // apart while several pages are composed.
                CircularButton(
                    modifier = Modifier.testTag("imageEdit_${image.image.index}"),
                    icon = com.dravelin.featureAvatar.R.drawable.edit
                ) { onEdit(image) }
                Spacer(Modifier.size(8.dp))
                CircularButton(
                    modifier = Modifier.testTag("imageShare_${image.image.index}"),
                    icon = com.dravelin.featureAvatar.R.drawable.share_icon
                ) { onShareImage(image) }
                Spacer(Modifier.size(8.dp))
                // The report callback takes no item, unlike the edit, share and save callbacks.
                CircularButton(
                    modifier = Modifier.testTag("reportContent_${image.image.index}"),
                    icon = com.dravelin.featureAvatar.R.drawable.report_carousel_item_icon
                ) { onReportContent() }
            }
            Row(
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                CircularButton(
                    modifier = Modifier.testTag("imageSave_${image.image.index}"),
                    icon = com.dravelin.featureAvatar.R.drawable.download
                ) { onSaveImage(image) }

            }
        }
    }
}

@Composable
fun VideoPage(
    onClose: () -> Unit,
    onShareVideo: (item: AvatarCarouselItemUiModel.Video.Ready) -> Unit,
    onSaveVideo: (item: AvatarCarouselItemUiModel.Video.Ready) -> Unit,
    video: AvatarCarouselItemUiModel.Video
) {
    when (video) {
        // Error and None are matched by equality, and Loading and Ready by type. For None, nothing
        // is drawn.
        AvatarCarouselItemUiModel.Video.Error -> VideoError(onClose)
        is AvatarCarouselItemUiModel.Video.Loading -> VideoLoading(onClose, video.percent)
        is AvatarCarouselItemUiModel.Video.Ready ->
            VideoReady(video, onClose, onShareVideo, onSaveVideo)
        AvatarCarouselItemUiModel.Video.None -> Unit
    }
}

@Composable
fun VideoReady(
    ready: AvatarCarouselItemUiModel.Video.Ready,
    onClose: () -> Unit,
    onShare: (item: AvatarCarouselItemUiModel.Video.Ready) -> Unit,
    onSave: (item: AvatarCarouselItemUiModel.Video.Ready) -> Unit
) {
    // Uses the same measure-then-overlay layout as ImagePage, with a rounded clip and the close
    // button sized to the player's measured height.
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().clip(RoundedCornerShape(40.dp))
    ) {
        val density = LocalDensity.current
        val height = remember { mutableStateOf(0.dp) }
        // The player gets no width modifier here. It plays once, without looping or the legal
        // overlay.
        VideoPlayer(
            uri = ready.uri,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                with(density) {
                    height.value = coordinates.size.height.toDp()
                }
            },
            showLegal = false,
            isLooping = false
        )
        Box(modifier = Modifier.fillMaxWidth().height(height.value).padding(20.dp)) {
            // These test tags are fixed strings, not indexed by page like the image tags.
            CircularButton(modifier = Modifier.testTag("videoClose"), icon = R.drawable.x, onClick = onClose)
        }
        Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(20.dp)) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // Share hands the Ready item, with its uri, back to the caller.
                CircularButton(modifier = Modifier.testTag("videoShare"), icon = R.drawable.share_icon) { onShare(ready) }
            }
            Row(
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                CircularButton(modifier = Modifier.testTag("videoSave"), icon = R.drawable.download) { onSave(ready) }
            }
        }
    }

}

@Composable
fun VideoLoading(onClose: () -> Unit, percent: Int) {
    // An aspect ratio of 0.5625 is 9:16, so the height is the width divided by 0.5625. A
    // 360dp-wide page gets a 640dp-tall panel, which does not depend on any loaded media.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.5625f)
            .background(
                color = currentLighthouseColors().backgroundSecondary,
                shape = RoundedCornerShape(40.dp)
            )
            .testTag("videoLoading")
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.generating_video_title),
                textAlign = TextAlign.Center,
                style = AppTypography.headlineSmall,
                color = AppColor.surfaceColor
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.generating_video_description),
                textAlign = TextAlign.Center,
                style = AppTypography.labelLarge,
                color = AppColor.surfaceColor
            )
            Spacer(modifier = Modifier.height(36.dp))
            // percent is passed through unchanged, and the 100dp indicator is centered under the
            // texts.
            LoadingProgressWithLabel(
                percent = percent,
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.CenterHorizontally),
                labelColor = currentLighthouseColors().activeColor
            )
        }
        // This box is not aligned, so it sits at the top-left over the centered column. The
        // tertiary background sets it apart from the panel, which uses backgroundSecondary, the
        // button's default color.
        Box(Modifier.padding(20.dp)) {
            CircularButton(
                icon = R.drawable.x,
                backgroundColor = currentLighthouseColors().backgroundTertiary,
                onClick = onClose
            )
        }
    }
}

@Composable
fun VideoError(onClose: () -> Unit) {
    // Uses the same 9:16 panel as the loading view, but without a progress indicator and with
    // larger text styles for the title and description.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.5625f)
            .background(
                color = currentLighthouseColors().backgroundSecondary,
                shape = RoundedCornerShape(40.dp)
            )
            .testTag("videoError")
    ) {

        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.video_generation_error_title),
                textAlign = TextAlign.Center,
                style = AppTypography.displayMedium,
                color = AppColor.surfaceColor
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.video_generation_error_description),
                textAlign = TextAlign.Center,
                style = AppTypography.titleLarge,
                color = AppColor.surfaceColor
            )
        }
        // The close button is the only way out of this page besides tapping the carousel backdrop.
        Box(Modifier.padding(20.dp)) {
            CircularButton(
                icon = R.drawable.x,
                backgroundColor = currentLighthouseColors().backgroundTertiary,
                onClick = onClose
            )
        }
    }
}

@Composable
fun CircularButton(
    modifier: Modifier = Modifier,
    icon: Int,
    backgroundColor: Color = currentLighthouseColors().backgroundSecondary,
    onClick: () -> Unit,
) {
    // `then modifier` is applied after size, background and clickable, so the caller's modifier
    // (for example a testTag) attaches to the outer node. Because size(40.dp) already fixed the
    // constraints, a size passed by the caller cannot change the 40dp circle.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(
                color = backgroundColor,
                shape = CircleShape
            )
            .clickable { onClick() } then modifier
    ) {
        // The 28dp icon box centered in the 40dp circle leaves a 6dp margin on each side. The icon
        // is tinted with contentPrimary whatever its original colors are.
        Box(modifier = Modifier.size(28.dp).align(Alignment.Center)) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(currentLighthouseColors().contentPrimary)
            )
        }
    }
}

@Composable
private fun CircularButtonPreview() {
    // Draws the button with the close icon and a click that does nothing.
    CircularButton(icon = R.drawable.x, onClick = {})
}
