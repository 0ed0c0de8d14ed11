/*
 * Draws BundleCompose in the IDE preview with a fixed Dnd avatar pack, a generate-again status and
 * no-op callbacks. Both screen inputs are built once inside remember and passed as mutableStateOf
 * holders rather than plain values. Each event parameter gets one of the PreviewDndBundle lambdas,
 * which ignore any argument and do nothing.
 */
package com.dravelin.featureYouniverse.ui.bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.featureYouniverse.ui.bundle.data.AppBarInfo
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.CategoryItem

/**
 * showBackground paints a plain background behind the rendered preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDndBundle() {
    // The pack has two categories holding two and one EmptyImageItem, three image slots in all.
    // The flags are fixed at isPro false, proPrice 0.0f and hasGenerations true.
    val listResult = remember {
        mutableStateOf(
            YouniverseBundleViewModel.ListResult(
                appBarInfo = AppBarInfo.Default,
                bundle = AvatarPack(
                    "",
                    AvatarPack.PackType.Dnd,
                    "Bundle 1",
                    "Bundle 1",
                    50,
                    listOf(
                        CategoryItem("Category", listOf(EmptyImageItem, EmptyImageItem)),
                        CategoryItem("Category", listOf(EmptyImageItem))
                    )
                ),
                isPro = false,
                proPrice = 0.0f,
                hasGenerations = true,
                isOptedOut = false,
                showOptOutLoader = false
            )
        )
    }
    // GenerateAgain is built with the fixed argument 3, and remember keeps this holder across
    // preview recompositions.
    val generationStatus = remember {
        mutableStateOf(
            YouniverseBundleViewModel.GenerateAgain(
                3
            )
        )
    }
    // Report and carousel inputs use their None and Hidden values, so only the pack and the
    // generation status carry data.
    BundleCompose(
        listState = listResult,
        report = ReportContentModel.None,
        generationStatus = generationStatus,
        avatarCarouselUiModel = AvatarCarouselUiModel.Hidden,
        optOutAction = PreviewDndBundle3,
        onImageClicked = PreviewDndBundle4,
        imagePreviewInfo = PreviewDndBundle5,
        avatarImageItemClicked = PreviewDndBundle6,
        avatarClicked = PreviewDndBundle7,
        avatarCtaClicked = PreviewDndBundle8,
        shareInfo = PreviewDndBundle9,
        saveAllToGallery = PreviewDndBundle10,
        saveAllImagesToGallery = PreviewDndBundle11,
        generateAgain = PreviewDndBundle12,
        previewShow = PreviewDndBundle13,
        pickAvatarToGeneratePack = PreviewDndBundle14,
        sharePack = PreviewDndBundle15,
        findOutMoreClicked = PreviewDndBundle16,
        buyAvatarPackClicked = PreviewDndBundle17,
        seeAllGeneratedBundles = PreviewDndBundle18
    )
}
