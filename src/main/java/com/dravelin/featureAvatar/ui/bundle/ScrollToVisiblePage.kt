package com.dravelin.featureAvatar.ui.bundle

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselUiModel

/**
 * Callers must pass a Visible model; any other subtype fails the cast with ClassCastException.
 */
@ExperimentalPagerApi
suspend fun scrollToVisiblePage(model: AvatarCarouselUiModel, state: PagerState) {
    // move the pager to the carousel's page, unless no page is set (-1)
    if ((model as AvatarCarouselUiModel.Visible).currentPage != -1) {
        state.scrollToPage(model.currentPage, 0f)
    }
}
