/*
 * Models a carousel slot as an image, or a video that is ready with a Uri, loading with a percent,
 * failed, or absent.
 */
package com.dravelin.featureAvatar.ui.bundle.data

import android.net.Uri
import com.dravelin.featureAvatar.ui.bundleList.ImageItem

sealed interface AvatarCarouselItemUiModel {
    data class Image(val image: ImageItem) : AvatarCarouselItemUiModel

    sealed interface Video : AvatarCarouselItemUiModel {
        data class Ready(val uri: Uri) : Video
        data class Loading(val percent: Int) : Video
        object Error : Video
        object None : Video
    }
}
