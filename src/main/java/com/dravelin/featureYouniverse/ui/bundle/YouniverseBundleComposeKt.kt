/*
 * Builds the bundle results screen and its overlays. One LazyGridState is shared by the action bar
 * and the image grid, so the bar follows how far the grid has scrolled. Each slot reads the
 * current list result, and a separate regenerate state drives a blocking loading overlay or an
 * error dialog. While the carousel model is Visible, a pager carousel and the report-content
 * dialog are drawn above the screen. Every user action is passed straight to the caller's
 * callbacks, with image or video items unwrapped to their ImageItem or Uri.
 */
package com.dravelin.featureYouniverse.ui.bundle

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.featureReportContent.ui.ReportContentDialog
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundle.components.AvatarCarousel
import com.dravelin.featureYouniverse.ui.bundle.components.YouniverseBundleActionBar
import com.dravelin.featureYouniverse.ui.bundle.components.YouniverseBundleGrid
import com.dravelin.featureYouniverse.ui.bundle.components.YouniverseBundleSavingAllOverlay
import com.dravelin.featureYouniverse.ui.bundle.components.BundleScreen
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.AlertDialog
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Shared ImageItem with blank ids and zero progress, built once at file level rather than on each
 * call.
 */
val EmptyImageItem = ImageItem(
    id = "",
    assetId = "",
    percentComplete = 0,
)

/**
 * Screen entry point; it holds no business state beyond the grid scroll, the coroutine scope and
 * the error-dialog flag, and reads everything else from the passed State objects and models.
 */
@Composable
fun BundleCompose(
    event: State<YouniverseBundleViewModel.ListResult>,
    reportContent: ReportContentModel,
    eventGenerate: State<YouniverseBundleViewModel.GenerateAgain>,
    carousel: AvatarCarouselUiModel,
    onBack:() -> Unit,
    onSaveImage: (ImageItem) -> Unit,
    onShareImage: (ImageItem) -> Unit,
    onEditImage:(ImageItem) -> Unit,
    onSaveVideo: (Uri) -> Unit,
    onShareVideo: (Uri) -> Unit,
    onSaveAll: () -> Unit,
    onImageSelected: (ImageItem) -> Unit,
    onGenerateAgain: () -> Unit,
    onCreateVideo: () -> Unit,
    onCloseCarousel: () -> Unit,
    onReportContent: () -> Unit,
    onOffensiveContent: () -> Unit,
    onLowQuality: () -> Unit,
    onOtherFeedback: () -> Unit,
    onClose: () -> Unit
) {

    // The same grid state goes to both the top bar and the grid, which is what ties the bar's
    // appearance to the grid's scroll position.
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()

    // All three slots read event.value inside their lambdas, so a new list result recomposes each
    // of them.
    BundleScreen(
        topBar = {
            YouniverseBundleActionBar(
                state = event.value,
                currentOffset = gridState.toScrollOffset(),
                onSaveAll = onSaveAll,
                onBack = onBack,
            )
        },
        content = {
            YouniverseBundleGrid(
                event.value,
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                onSaveImage = onSaveImage,
                onImageSelected = onImageSelected,
                onGenerateAgain = onGenerateAgain,
                onCreateVideo = onCreateVideo,
            )
        },
        savingContent = {
            YouniverseBundleSavingAllOverlay(state = event.value, modifier = Modifier.fillMaxWidth())
        }
    )

    // Remembered across recompositions and given to ShowLoading, where it controls the error
    // dialog's visibility rather than the loading overlay.
    val showLoading = remember { mutableStateOf(false) }

    ShowLoading(eventGenerate, showLoading)

    // The pager state, carousel and report dialog exist only while the model is Visible, so the
    // pager state is dropped when the carousel closes.
    if (carousel is AvatarCarouselUiModel.Visible) {
        val pagerState = rememberPagerState()

        // Keyed on the carousel model, so the effect reruns whenever a different Visible model
        // arrives. The scroll is launched in the screen's scope, so restarting the effect does not
        // cancel a scroll already started.
        LaunchedEffect(carousel) {
            scope.launch {
                // Scroll to the desired page when carousel becomes visible
                pagerState.scrollToPage(carousel.index)
            }
        }

        // onCloseCarousel is passed by position as the third argument. The other lambdas unwrap
        // each carousel item to its image or uri before calling the screen callbacks.
        AvatarCarousel(
            model = carousel,
            pagerState = pagerState,
            onCloseCarousel,
            onShare = { onShareImage(it.image) },
            onSave = { onSaveImage(it.image) },
            onVideoShare = { onShareVideo(it.uri) },
            onVideoSave = { onSaveVideo(it.uri) },
            onItemSelected = { onEditImage(it.image) },
            onReportContentClicked = onReportContent
        )

        // Composed only inside the Visible branch, and onReportContent is wired only to the
        // carousel, so the report flow opens only from there.
        ReportContentDialog(
            reportContentModel = reportContent,
            onOffensiveContent = onOffensiveContent,
            onLowQuality = onLowQuality,
            onOtherFeedback = onOtherFeedback,
            onClose = onClose
        )
    }
}

// Scroll progress of the grid in 0..1: 1 at the top, 0 once the first item is scrolled by 100 px.
@Composable
inline fun LazyGridState.toScrollOffset(): Float {
    // Both grid positions are wrapped in derivedStateOf, so this value is recomputed whenever the
    // grid scrolls.
    val itemScrollOffset = remember { derivedStateOf { firstVisibleItemScrollOffset } }
    val itemIndex = remember { derivedStateOf { firstVisibleItemIndex } }
    val offset = itemScrollOffset.value / 100f
    // For example, index 0 with a 40 px offset gives 1 - 0.4 = 0.6. At index 1 or beyond the sum
    // is at least 1, so the result is clamped to 0.
    return min(1f, 1f - (itemIndex.value + offset)).coerceIn(0f, 1f)
}

/**
 * Full-width scrim at 0.8 alpha with a centred spinner and a please-wait label. The empty
 * clickable consumes taps so they do not reach the content underneath.
 */
@Composable
private fun LoadingState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColor.scrim.copy(alpha = 0.8f))
            .clickable {},
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            color = AppColor.primary
        )
        Text(
            text = stringResource(id = R.string.please_wait),
            modifier = Modifier
                .padding(all = 16.dp)
                .align(alignment = Alignment.CenterHorizontally),
            color = AppColor.onPrimary,
            style = AppTypography.body,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ShowLoading(
    eventGenerate: State<YouniverseBundleViewModel.GenerateAgain>,
    showLoading: MutableState<Boolean>
) {
    // The overlay is drawn only while the regenerate state reports loading and disappears on the
    // next state without it.
    if (eventGenerate.value.isLoading) {
        LoadingState()
    }

    // While errorMessage is non-null, the dialog's title, message and button are read from its
    // resources. Each composition also sets showLoading to true, which keeps the dialog shown for
    // as long as the error stays in the state.
    eventGenerate.value.errorMessage?.let { error ->
        AlertDialog(
            title = stringResource(id = error.title),
            message = stringResource(id = error.message),
            buttons = listOf(
                PLAlertButton(
                    label = stringResource(id = error.buttonText),
                    style = PLAlertButtonStyle.CONFIRM,
                    dismissDialog = true,
                    action = {}
                )
            ),
            isVisible = showLoading
        )
        // Show error dialog
        showLoading.value = true
    }
}
