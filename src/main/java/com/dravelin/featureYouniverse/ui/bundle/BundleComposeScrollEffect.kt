/*
 * Reads the current page from a Visible carousel model and passes it, with 0f, to the pager
 * state's m call, unless the page is -1.
 */
package com.dravelin.featureYouniverse.ui.bundle

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToCarouselPage(
    avatarCarouselUiModel: AvatarCarouselUiModel,
    state: PagerState
) {
    // The caller must pass a Visible model, because the cast fails for any other variant.
    val currentPage = (avatarCarouselUiModel as AvatarCarouselUiModel.Visible).currentPage
    if (currentPage != -1) {
        state.m(currentPage, 0f)
    }
}
