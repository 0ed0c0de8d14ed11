/*
 * Models one carousel entry as either a still image or a video in one of four states.
 */
package com.dravelin.featureYouniverse.ui.bundle.data

import android.net.Uri
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem

sealed interface AvatarCarouselItemUiModel {

    data class Image(
        val image: ImageItem
    ) : AvatarCarouselItemUiModel

    sealed interface Video : AvatarCarouselItemUiModel {
        /**
         * Progress as an integer percent; its range is not checked here.
         */
        data class Loading(val percent: Int) : Video

        data class Ready(val uri: Uri) : Video
        object Error : Video
        object None : Video
    }
}
