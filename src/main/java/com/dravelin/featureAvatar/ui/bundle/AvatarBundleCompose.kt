/*
 * Shows the avatar bundle screen: a grid of generated images whose action bar fades out as the
 * grid scrolls, an overlay for saving everything, and a loading panel and error dialog for the
 * regenerate request. When the carousel model is Visible, it also shows a pager carousel and a
 * report dialog. BundleCompose reads the list result state once for each slot of BundleScreen and
 * passes the regenerate state to ShowLoading, which shows LoadingState while loading is true. The
 * grid state is shared: the grid slot scrolls it and the action bar reads it.
 */
package com.dravelin.featureAvatar.ui.bundle

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundle.components.toActionBar
import com.dravelin.featureAvatar.ui.bundle.components.toGrid
import com.dravelin.featureAvatar.ui.bundle.components.toSavingAllOverlay
import com.dravelin.featureAvatar.ui.bundle.components.BundleScreen
import com.dravelin.featureAvatar.ui.bundle.components.AvatarResultsCarousel
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselItemUiModel
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import com.dravelin.featureReportContent.ui.ReportContentDialog
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import kotlinx.coroutines.launch
import kotlin.math.min

val EmptyImageItem = ImageItem("", "", 0)

/**
 * Carousel callbacks take carousel items, so each outer callback is wrapped to pass on the
 * ImageItem or the Uri the item holds.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BundleCompose(
    event: State<AvatarBundleViewModel.ListResult>,
    reportContent: ReportContentModel,
    eventGenerate: State<AvatarBundleViewModel.GenerateAgain>,
    carousel: AvatarCarouselUiModel,
    onBack: () -> Unit,
    onSaveImage: (ImageItem) -> Unit,
    onShareImage: (ImageItem) -> Unit,
    onEditImage: (ImageItem) -> Unit,
    onSaveVideo: (Uri) -> Unit,
    onShareVideo: (Uri) -> Unit,
    onSaveAll: () -> Unit,
    onImageSelected: (ImageItem) -> Unit,
    onCreateVideo: () -> Unit,
    onCloseCarousel: () -> Unit,
    onReportContent: () -> Unit,
    onOffensiveContent: () -> Unit,
    onLowQuality: () -> Unit,
    onOtherFeedback: () -> Unit,
    onClose: () -> Unit
) {
    // Created here and not inside the grid, so the action bar slot can read the same scroll
    // position the grid updates.
    val gridState = rememberLazyGridState()

    // This scope belongs to BundleScreen's composition and is used to launch the carousel page
    // scroll below.
    val scope = rememberCoroutineScope()

    // The action bar alpha is 1 - (index + offset / 100), clamped to 0..1. For example, index 0
    // with offset 50 gives 0.5; offset 100 or index 1 gives 0, so the bar is fully faded once the
    // first item has scrolled about 100 px.
    BundleScreen(
        actionBar = {
            /**
             * Helper variables, to follow the scroll in our List
             * & allows us to will collapse/hide the top bar, using an alpha value.
             */
            val itemScrollOffset by remember { derivedStateOf { gridState.firstVisibleItemScrollOffset } }

            val itemIndex by remember { derivedStateOf { gridState.firstVisibleItemIndex } }
            val alpha = min(1f, 1f - (itemIndex + itemScrollOffset / 100f)).coerceIn(0f, 1f)

            event.value.toActionBar(
                progress = alpha,
                onSaveAll = onSaveAll,
                onBack = onBack
            )
        },
        grid = {
            event.value.toGrid(
                modifier = Modifier.fillMaxSize(),
                scrollState = gridState,
                onSave = onSaveImage,
                onImageSelected = onImageSelected,
                onCreateVideo = onCreateVideo
            )
        },
        savingAllOverlay = {
            event.value.toSavingAllOverlay(modifier = Modifier.fillMaxWidth())
        }
    )

    // Remembered so it survives recomposition; ShowLoading uses it as the error dialog's
    // visibility state.
    val showAlert = remember {
        mutableStateOf(false)
    }

    // The loading panel and error dialog are emitted after BundleScreen, next to it rather than
    // inside its slots.
    ShowLoading(eventGenerate, showAlert)

    // The pager state, wrapped callbacks and report dialog exist only while the model is Visible.
    // Leaving that state drops the remembered pager, so reopening starts with a new one.
    if (carousel is AvatarCarouselUiModel.Visible) {
        val pagerState = rememberPagerState()
        // Keyed on the carousel model, so any change to it runs the scroll again. The scroll is
        // launched in the outer scope, not in the effect's own coroutine, so a restart of the
        // effect does not cancel it.
        LaunchedEffect(carousel) {
            scope.launch {
                scrollToVisiblePage(carousel, pagerState)
            }
        }
        // Keyed on the outer callback, so the wrapper keeps the same identity until onShareImage
        // itself changes.
        val shareImage = remember(onShareImage) {
            { image: AvatarCarouselItemUiModel.Image ->
                onShareImage(image.image)
            }
        }
        val saveImage = remember(onSaveImage) {
            { image: AvatarCarouselItemUiModel.Image ->
                onSaveImage(image.image)
            }
        }
        // The video wrappers accept only Ready videos, because only those carry the uri passed on.
        val shareVideo = remember(onShareVideo) {
            { video: AvatarCarouselItemUiModel.Video.Ready ->
                onShareVideo(video.uri)
            }
        }
        val saveVideo = remember(onSaveVideo) {
            { video: AvatarCarouselItemUiModel.Video.Ready ->
                onSaveVideo(video.uri)
            }
        }
        val editImage = remember(onEditImage) {
            { image: AvatarCarouselItemUiModel.Image ->
                onEditImage(image.image)
            }
        }
        AvatarResultsCarousel(
            model = carousel,
            state = pagerState,
            onClose = onCloseCarousel,
            onShareImage = shareImage,
            onSaveImage = saveImage,
            onShareVideo = shareVideo,
            onSaveVideo = saveVideo,
            onEdit = editImage,
            onReportContent = onReportContent
        )

        // Placed inside the Visible branch, so report content can only be shown while the carousel
        // is composed.
        ReportContentDialog(
            model = reportContent,
            onOffensiveContent = onOffensiveContent,
            onLowQuality = onLowQuality,
            onOtherFeedback = onOtherFeedback,
            onClose = onClose,
        )
    }
}

/**
 * Full-width panel on the divider colour at 80% alpha. Its empty clickable takes taps so they do
 * not reach whatever lies beneath it.
 */
@Composable
fun LoadingState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColor.dividerColor.copy(alpha = 0.8f))
            .clickable {},
        verticalArrangement = Arrangement.Center,
    ) {

        // The spinner and the text below it are each centred horizontally within the column.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = AppColor.disabledColor

        )

        Text(
            text = stringResource(R.string.feature_generating_avatar),
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            color = AppColor.onBrandColor,
            style = AppTypography.titleSmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The loading and error checks are independent, so the panel and the dialog can appear together.
 */
@Composable
fun ShowLoading(
    eventGenerate: State<AvatarBundleViewModel.GenerateAgain>,
    showAlert: MutableState<Boolean>
) {
    if (eventGenerate.value.loading) {
        LoadingState()
    }

    if (eventGenerate.value.errorMessage != null) {
        // Visibility is bound to showAlert; the button's own onClick does nothing.
        PLAlertDialog(
            title = stringResource(R.string.feature_avatar_bundle_error_generate),
            content = stringResource(R.string.feature_avatar_bundle_error_generate_message),
            buttons = listOf(
                PLAlertButton(
                    label = stringResource(R.string.feature_avatar_bundle_error_generate_button),
                    style = PLAlertButtonStyle.CONFIRM,
                    true,
                    onClick = { }
                )
            ),
            visibleState = showAlert
        )
        // This is written during composition, so every recomposition with a non-null errorMessage
        // sets the dialog visible again.
        showAlert.value = true
    }
}
