/*
 * Renders BundleCompose for the Compose tooling preview from hand-built state: a sitcom-type
 * AvatarPack with two categories, a Dynamic app bar, ReportContentModel.None and a hidden avatar
 * carousel. Every callback passed in does nothing.
 */
package com.dravelin.featureYouniverse.ui.bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.featureYouniverse.ui.bundle.data.AppBarInfo
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.CategoryItem

@Preview
@Composable
private fun PreviewSitcomBundle() {
    // remember keeps the same sample state across recompositions. The pack holds three image
    // entries, all the same sampleImageItem, split two and one between its categories.
    val updateUIState = remember {
        val image = sampleImageItem
        val avatarPack = AvatarPack(
            "",
            AvatarPack.PackType.Sitcom,
            "Bundle 1",
            "Bundle 1",
            50,
            listOf(
                CategoryItem("Category", listOf(image, image)),
                CategoryItem("Category", listOf(image))
            )
        )
        val appBarInfo = AppBarInfo.Dynamic("Bundle 1", 2131886110, 2131231813, ContentScale.Crop)
        mutableStateOf(YouniverseBundleViewModel.ListResult(appBarInfo, avatarPack, false, 0f, true, false, false))
    }
    // The loading state is preset to GenerateAgain(3) rather than left empty.
    val updateLoading = remember { mutableStateOf(YouniverseBundleViewModel.GenerateAgain(3)) }
    // Arguments are positional: the UI state, ReportContentModel.None, the loading state and a
    // hidden carousel, then sixteen empty lambdas, five of which take one ignored parameter.
    BundleCompose(
        updateUIState,
        ReportContentModel.None,
        updateLoading,
        AvatarCarouselUiModel.Hidden,
        {},
        { _ -> },
        { _ -> },
        { _ -> },
        { _ -> },
        { _ -> },
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
