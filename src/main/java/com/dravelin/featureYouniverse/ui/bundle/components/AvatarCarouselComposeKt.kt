/*
 * Renders a full-screen, swipeable carousel of avatar results in which each page is an image or a
 * video, and turns taps on per-page buttons into calls to callbacks supplied by the caller.
 * showAvatarCarousel places a clickable backdrop behind a centered column that holds the pager and
 * an ExportGallery indicator, both driven by one PagerState. Each page dispatches on its item
 * type: images go to showImagePage, and videos go to showVideoPage, which picks an error, loading
 * or ready layout. The image and ready-video pages measure their rendered width and use it to size
 * a button overlay. Apart from that measured width, no state is kept here; every action is passed
 * upward.
 */
package com.dravelin.featureYouniverse.ui.bundle.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.dravelin.export.compose.ExportGallery
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LoadingProgressWithLabel
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.lighthouse.LighthouseTheme

/**
 * The caller owns the PagerState, so it can read or drive the current page; the same state sets
 * the pager's position and the indicator's highlighted page. The page count always equals
 * model.items.size, and every callback is forwarded unchanged to the page composables.
 */
@ExperimentalPagerApi
@Composable
internal fun showAvatarCarousel(
        model: AvatarCarouselUiModel.Visible,
        state: PagerState,
        onClose: () -> Unit,
        onShareImage: (AvatarCarouselItemUiModel.Image) -> Unit,
        onSaveImage: (AvatarCarouselItemUiModel.Image) -> Unit,
        onShareVideo: (AvatarCarouselItemUiModel.Video.Ready) -> Unit,
        onSaveVideo: (AvatarCarouselItemUiModel.Video.Ready) -> Unit,
        onEdit: (AvatarCarouselItemUiModel.Image) -> Unit,
        onReportContent: () -> Unit
)
{
    Box {
        // Full-screen backdrop; tapping outside the carousel closes it
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        .background(LighthouseTheme.colors.background)
                        .clickable { onClose() }
        )
        Column(
            Modifier.align(Alignment.Center)
        ){
            // The 32dp horizontal content padding leaves room for neighbouring pages to show at
            // the edges, 8dp apart. Because the `when` is a statement, an item that matches
            // neither branch leaves its page empty.
            HorizontalPager(
                    count = model.items.size,
                    modifier = Modifier
                            .then(Modifier.testTag("resultsCarousel")),
                    state = state,
                    itemSpacing = 8.dp,
                    contentPadding = PaddingValues(horizontal = 32.dp),
            ) { position ->
                when (val item = model.items[position]) {
                    is AvatarCarouselItemUiModel.Video -> showVideoPage(onClose = onClose, onShareVideo = onShareVideo, onSaveVideo = onSaveVideo, video = item)
                    is AvatarCarouselItemUiModel.Image -> showImagePage(onClose = onClose, onShareImage = onShareImage, onSaveImage = onSaveImage, onEdit = onEdit, onReportContent = onReportContent, image = item)
                }
            }
            // Fixed gap between the pager and the indicator below it.
            Spacer(Modifier.height(24.dp))
            // Receives the item count and state.currentPage. Because PagerState is
            // snapshot-backed, the indicator recomposes whenever the user swipes to another page.
            ExportGallery(model.items.size, state.currentPage, LighthouseTheme.colors.onBackground, LighthouseTheme.colors.accent)
        }
    }
}

/**
 * Draws a 40dp circle with a 28dp icon centered inside it. The icon is always tinted with the
 * theme icon colour, whatever colours the drawable has. The background shape does not clip, so the
 * whole 40dp square, corners included, accepts taps. The caller's modifier is chained after
 * clickable, so tags or padding it adds apply inside the clickable node. The icon has no content
 * description.
 */
@Composable
private fun showCircularButton(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, backgroundColor: Color = LighthouseTheme.colors.surface, onClick: () -> Unit) {
    Box(
            Modifier
                    .size(40.dp)
                    .background(color = backgroundColor, shape = CircleShape)
                    .clickable(onClick = onClick)
                    .then(modifier)
    ) {
        Box(modifier = Modifier.size(28.dp).align(Alignment.Center)) {
            Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(iconRes),
                    contentDescription= null,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(LighthouseTheme.colors.icon),
            )
        }
    }
}

/**
 * Shows the close icon on the default surface background.
 */
@Preview
@Composable
private fun CircularButtonPreview() {
    // Uses an empty click handler because the preview only checks the look.
    showCircularButton(iconRes = R.drawable.ic_close_button, onClick = {})
}

/**
 * Error card for a failed video. An aspect ratio of 0.5625 means width/height = 9/16, so a
 * 288dp-wide page gives a card 512dp tall.
 */
@Composable
private fun showVideoError(onClose: () -> Unit) {
    Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.5625f)
            .background(LighthouseTheme.colors.surface, RoundedCornerShape(40.dp))
            .testTag("videoError")) {
        // The two messages are centered as a group in the card.
        Column(modifier = Modifier.align(Alignment.Center)) {
            Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.Yuniverse_Trends_GenerationFailed_Text),
                    style = AppTypography.headline,
                    color = AppColor.textPrimary,
                    textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.Yuniverse_Trends_TryAgain_Text),
                    style = AppTypography.body,
                    color = AppColor.textPrimary,
                    textAlign = TextAlign.Center,
            )
        }
        // Declared after the Column, so it draws above the messages. With no alignment it sits at
        // the top-start corner, inset 20dp.
        Box(modifier = Modifier.padding(20.dp)) {
            showCircularButton(iconRes = R.drawable.ic_close_button, onClick = onClose, backgroundColor = LighthouseTheme.colors.primary)
        }
    }
}

/**
 * Uses the same 9:16 card as the error state. The percent value is passed to
 * LoadingProgressWithLabel without any clamping or checking here.
 */
@Composable
private fun showVideoLoading(onClose: () -> Unit, percent: Int) {
    Box(modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.5625f)
            .background(LighthouseTheme.colors.surface, RoundedCornerShape(40.dp))
            .testTag("videoLoading")) {
        Column(modifier = Modifier.align(Alignment.Center)) {
            Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.Yuniverse_Export_VideoLoadingTitle_Text),
                    style = AppTypography.title,
                    color = AppColor.textPrimary,
                    textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.Yuniverse_Export_VideoLoadingBody_Text),
                    style = AppTypography.subtitle,
                    color = AppColor.textPrimary,
                    textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(36.dp))
            // The progress indicator is fixed at 100dp and centered under the texts.
            LoadingProgressWithLabel(
                    percent,
                    Modifier
                            .size(100.dp)
                            .align(Alignment.CenterHorizontally),
                    LighthouseTheme.colors.progress,
            )
        }
        // Drawn last so the close button stays above the loading content; the primary colour sets
        // it apart from the surface background.
        Box(modifier = Modifier.padding(20.dp)) {
            showCircularButton(iconRes = R.drawable.ic_close_button, onClick = onClose, backgroundColor = LighthouseTheme.colors.primary)
        }
    }
}

/**
 * The player is drawn first and the overlay over it. The overlay height comes from the player's
 * measured width, and it starts at 0dp. On the first frame the overlay therefore collapses, and
 * the buttons get no space until the measurement triggers recomposition. Example: a player 320dp
 * wide gives a 320×320dp overlay with a 280dp inner area after padding, and the share/save row
 * sits at the bottom of that square, which need not be the bottom of the video.
 */
@Composable
private fun showVideoReady(ready: AvatarCarouselItemUiModel.Video.Ready, onClose: () -> Unit, onShareVideo: (AvatarCarouselItemUiModel.Video.Ready) -> Unit, onSaveVideo: (AvatarCarouselItemUiModel.Video.Ready) -> Unit) {
    // Needed to convert the pixel width from layout coordinates into dp.
    val density = LocalDensity.current
    // Kept per page with remember, so each page tracks its own measured width.
    var actualWidth by remember { mutableStateOf(0.dp) }
    Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(40.dp)),
    ) {
        // onGloballyPositioned runs after layout, and again when the player's position or size
        // changes. Writing actualWidth there recomposes the overlay with the new height.
        VideoPlayer(
                uri = ready.uri,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    actualWidth = with(density) { coordinates.size.width.toDp() }
                },
        )
        // Overlay with the action buttons, sized to the measured square of the player
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(actualWidth)
                        .padding(20.dp)
        ) {

            // With no alignment modifier it lands at the overlay's top-start, inside the 20dp
            // padding.
            showCircularButton(modifier = Modifier.testTag("videoClose"), iconRes = R.drawable.ic_close_button, onClick = onClose)
            // Fills the width so the two rows below can be pinned to opposite ends of the bottom
            // edge.
            Box(
                    modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
            ) {
                Row(
                        modifier = Modifier
                                .align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    // The lambda captures this page's Ready item, so the callback gets the video
                    // shown on this page.
                    showCircularButton(modifier = Modifier.testTag("videoShare"), iconRes = R.drawable.ic_share, onClick = {onShareVideo(ready)})
                }

                Row(
                        modifier = Modifier
                                .align(Alignment.CenterEnd),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    // Save sits alone at the end side, opposite share.
                    showCircularButton(modifier = Modifier.testTag("videoSave"), iconRes = R.drawable.ic_save, onClick = { onSaveVideo(ready) })
                }
            }
        }
    }
}

/**
 * Mirrors showVideoReady: the image fills the width, its measured width sizes a square overlay,
 * and the close button sits top-start with the action rows along that square's bottom. Test tags
 * include the image id, so the buttons of neighbouring pages that are composed at the same time
 * can still be told apart.
 */
@Composable
private fun showImagePage(
        onClose: () -> Unit,
        onShareImage: (AvatarCarouselItemUiModel.Image) -> Unit,
        onSaveImage: (AvatarCarouselItemUiModel.Image) -> Unit,
        onEdit: (AvatarCarouselItemUiModel.Image) -> Unit,
        onReportContent: () -> Unit,
        image: AvatarCarouselItemUiModel.Image
)
{
    // Converts the measured pixel width to dp for the overlay height.
    val density = LocalDensity.current
    // Starts at 0dp, so the overlay has no height until the image has been laid out once.
    var actualWidth by remember { mutableStateOf(0.dp) }

    Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(40.dp))
    ){

        // Coil loads the URL and shows the placeholder until the image arrives, then fades in over
        // 150 ms. FillWidth scales the image to the page width and keeps its aspect ratio, so the
        // page height follows the image.
        AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                        .data(image.image.url)
                        .crossfade(150)
                        .placeholder(R.drawable.image_placeholder).build(),
                contentDescription = null,
                modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coordinates ->
                            actualWidth = with(density) { coordinates.size.width.toDp() }
                        },
                contentScale = ContentScale.FillWidth,
        )
        // Overlay with the action buttons, sized to the measured square of the image
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .height(actualWidth)
                        .padding(20.dp)
        ){
            // The id-based tag lets tests target the close button of one specific page.
            showCircularButton(modifier = Modifier.testTag("imageClose_${image.image.id}"), iconRes = R.drawable.ic_close_button, onClick = onClose)

            Box(
                    modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
            ) {
                Row(
                        modifier = Modifier
                                .align(Alignment.CenterStart),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    // Start-side row, in order: edit, share and report, with 8dp spacers between
                    // them.
                    showCircularButton(modifier = Modifier.testTag("imageEdit_${image.image.id}"), iconRes = R.drawable.ic_draw, onClick = {onEdit(image)})
                    Spacer(Modifier.size(8.dp))
                    showCircularButton(modifier = Modifier.testTag("imageShare_${image.image.id}"), iconRes = R.drawable.ic_share, onClick = {onShareImage(image)})
                    Spacer(Modifier.size(8.dp))
                    // Unlike the other buttons, the report callback gets no argument, so the
                    // caller is not told which image was reported.
                    showCircularButton(modifier = Modifier.testTag("reportContent_${image.image.id}"), iconRes = R.drawable.ic_report, onClick = {onReportContent()})
                }

                Row(
                        modifier = Modifier
                                .align(Alignment.CenterEnd),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    // Save is the only button on the end side and gets this page's image.
                    showCircularButton(modifier = Modifier.testTag("imageSave_${image.image.id}"), iconRes = R.drawable.ic_save, onClick = {onSaveImage(image)})
                }
            }
        }
    }
}

/**
 * Picks the layout for a video item by its state. Error and Loading get only onClose, since they
 * offer no share or save, and None draws nothing while still taking up its pager slot.
 */
@Composable
private fun showVideoPage(onClose: () -> Unit, onShareVideo: (AvatarCarouselItemUiModel.Video.Ready) -> Unit, onSaveVideo: (AvatarCarouselItemUiModel.Video.Ready) -> Unit, video: AvatarCarouselItemUiModel.Video) {
    when(video) {
        is AvatarCarouselItemUiModel.Video.None -> {}
        is AvatarCarouselItemUiModel.Video.Error -> showVideoError(onClose)
        is AvatarCarouselItemUiModel.Video.Loading -> showVideoLoading(onClose, video.percent)
        is AvatarCarouselItemUiModel.Video.Ready -> showVideoReady(video, onClose, onShareVideo, onSaveVideo)
    }
}
