/*
 * Renders BundleCompose from fixed sample values instead of live data, so the bundle screen can be
 * shown in isolation. The sample list result and the generate-again state are each wrapped in
 * remembered mutable state, which keeps the same objects across recompositions. Report content is
 * fixed to None and the carousel to Hidden. Every callback is an empty lambda, so interacting with
 * the preview changes nothing.
 */
package com.dravelin.featureAvatar.ui.bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.dravelin.featureAvatar.ui.bundle.data.AppBarInfo
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.CategoryItem
import com.dravelin.featureReportContent.ui.data.ReportContentModel

/**
 * Displays a preview of a bundle's content.
 */
@Composable
fun PreviewBundle() {
    // The sample pack holds two categories, one with two empty image items and one with a single
    // item, so lists of differing length appear. The pack type is Standard, and the list result
    // turns the image flag on, keeps the dropdown closed and leaves user animations off.
    val listResultTest = remember {
        mutableStateOf(
            AvatarBundleViewModel.ListResult(
                AppBarInfo.Default,
                AvatarPack(
                    "",
                    AvatarPack.PackType.Standard,
                    "Bundle 1",
                    "Bundle 1",
                    50,
                    listOf(
                        CategoryItem(
                            "Category",
                            listOf(
                                EmptyImageItem,
                                EmptyImageItem
                            )
                        ),
                        CategoryItem(
                            "Category",
                            listOf(
                                EmptyImageItem,
                            )
                        )
                    )),
                false,
                0f,
                isImage = true,
                isDropdownExpanded = false,
                hasUserAnimationsEnabled = false
            )
        )
    }
    // Held in remember like the list result, so recomposition reuses the same GenerateAgain
    // object, built with 3, rather than creating a new one.
    val generativeTest = remember {
        mutableStateOf(AvatarBundleViewModel.GenerateAgain(3))
    }

    BundleCompose(
        uiState = listResultTest,
        reportContentUiState = ReportContentModel.None,
        generateAgainUiState = generativeTest,
        avatarCarouselUiModel = AvatarCarouselUiModel.Hidden,
        onGenerateButtonClicked = {},
        retryGenerateButtonClicked = { _ -> },
        onCategoryItemClickedIndex = { _ -> },
        onItemClickListener = { _ -> },
        onSelectImageClicked = { _ -> },
        onSelectVideoClicked = { _ -> },
        onLockButtonClicked = {},
        onLockDismissRequest = { _ -> },
        onReportContentRequest = {},
        closeDialogButtonClicked = {},
        onSubmitButtonClicked = {},
        onHideClickListener = {},
        onUserAnimationsClickedListener = {},
        onShufflePoseClickedListener = {}
    )
}
