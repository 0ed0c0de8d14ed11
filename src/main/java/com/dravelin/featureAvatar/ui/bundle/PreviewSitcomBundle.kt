/*
 * Renders BundleCompose in the Compose preview tool with a fixed, already-loaded state for a
 * Sitcom pack, so the screen can be inspected without a view model or real data. It matches the
 * Dnd preview except for the pack type and the app bar model. That model here is
 * AppBarInfo.Dynamic carrying the title "Bundle 1". Both states are remembered mutable values
 * handed to the screen, and every callback is an empty lambda.
 */
package com.dravelin.featureAvatar.ui.bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.featureAvatar.ui.bundle.data.AppBarInfo
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.CategoryItem
import com.dravelin.featureReportContent.ui.data.ReportContentModel

@Preview
@Composable
fun PreviewSitcomBundle() {
    // The pack has two categories holding two and one EmptyImageItem entries, so rows of unequal
    // length are shown; loading is off, progress is 0.0f and the preset is marked valid.
    val screenStateValue = remember {
        mutableStateOf(
            AvatarBundleViewModel.ListResult(
                uiModel = AppBarInfo.Dynamic("Bundle 1"),
                avatarPack = AvatarPack(
                    "", AvatarPack.PackType.Sitcom, "Bundle 1", "Bundle 1", 50,
                    listOf(
                        CategoryItem("Category", listOf(EmptyImageItem, EmptyImageItem)),
                        CategoryItem("Category", listOf(EmptyImageItem))
                    )
                ),
                presetLoading = false,
                progress = 0.0f,
                presetValid = true,
                previewAvatar = false,
                waitingForFlutterBundle = false
            )
        )
    }
    // GenerateAgain is built with 3 and held in its own state, apart from the list result.
    val generateAgain = remember {
        mutableStateOf(
            AvatarBundleViewModel.GenerateAgain(3)
        )
    }
    // The report content is None and the carousel is Hidden, so neither overlay appears over the
    // bundle list.
    BundleCompose(
        screenStateValue = screenStateValue,
        reportContentModel = ReportContentModel.None,
        generateAgainState = generateAgain,
        carouselUiModel = AvatarCarouselUiModel.Hidden,
        onBackPressed = {},
        selectAvatarForCategory = {},
        clickOnSelectedAvatar = {},
        preloadNextCategory = {},
        logUnselectedCategoryThumbnailDidNotAppear = {},
        logUnselectedCategoryThumbnailWillAppearForFirstTime = {},
        onGenerateAgainPressed = {},
        preComposeAvatarTop = {},
        preComposeAvatarMiddle = {},
        preComposeAvatarBottom = {},
        preComposeAvatarSelectBar = {},
        startAvatarPreview = {},
        onWaitingForFlutterBundlesChanged = {},
        onGenerateAgainToAnotherPresetPressed = {},
        onReportContentDismissed = {})
}
