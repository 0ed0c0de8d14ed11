/*
 * Renders BundleCompose in an IDE preview with fixed sample data: a standard pack named Bundle 1
 * with two categories of empty image items, the default app bar, and prompt enhancement on but not
 * loading. The carousel is hidden and no report is shown. Each callback is a shared top-level
 * lambda that does nothing, so the screen draws without a view model or any real event handling.
 */
package com.dravelin.featureYouniverse.ui.bundle

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.featureYouniverse.ui.bundle.data.AppBarInfo
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.CategoryItem

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
private fun PreviewBundle() {
    // remember keeps one MutableState across recompositions, so BundleCompose always reads the
    // same ListResult; nothing in the preview ever writes a new value into it.
    val listState = remember {
        mutableStateOf(
            YouniverseBundleViewModel.ListResult(
                appBarInfo = AppBarInfo.Default,
                avatarPack = AvatarPack(
                    previewUrl = "",
                    packType = AvatarPack.PackType.Standard,
                    packName = "Bundle 1",
                    packDescription = "Bundle 1",
                    expectedImageCount = 50,
                    categories = listOf(
                        CategoryItem(
                            name = "Category",
                            images = listOf(
                                EmptyImageItem,
                                EmptyImageItem
                            )
                        ),
                        CategoryItem(
                            name = "Category",
                            images = listOf(
                                EmptyImageItem
                            )
                        )
                    )
                ),
                absGenerationMode = false,
                transitionIndex = 0f,
                promptEnhancementEnabled = true,
                promptEnhancerLoading = false,
                keepReplacingEnabled = false
            )
        )
    }

    BundleCompose(
        listState = listState,
        reportResult = ReportContentModel.None,
        generateAgain = remember { mutableStateOf(YouniverseBundleViewModel.GenerateAgain(3)) },
        carouselUiModel = AvatarCarouselUiModel.Hidden,
        onBackPressed = PreviewBundleNoOp3,
        onShowMore = PreviewBundleNoOpImageItem4,
        onReportResult = PreviewBundleNoOpImageItem5,
        onReport = PreviewBundleNoOpImageItem6,
        onContinueReportRequested = PreviewBundleNoOpUri7,
        onContinueReportIgnored = PreviewBundleNoOpUri8,
        onCancelReportRequested = PreviewBundleNoOp9,
        onImageClicked = PreviewBundleNoOpImageItem10,
        onContinueCreationClick = PreviewBundleNoOp11,
        onBottomReached = PreviewBundleNoOp12,
        onDismissErrorDialog = PreviewBundleNoOp13,
        onPageChanged = PreviewBundleNoOp14,
        onSkipClicked = PreviewBundleNoOp15,
        onContinueClicked = PreviewBundleNoOp16,
        onPromptEnhancementSettingChanged = PreviewBundleNoOp17,
        onAbsGenerationModeSettingChanged = PreviewBundleNoOp18
    )
}
