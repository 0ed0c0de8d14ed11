/*
 * Picks one carousel image per category: the first one.
 */
package com.dravelin.featureAvatar.ui.bundle.data

import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import kotlinx.parcelize.Parcelize

@Parcelize
class SitcomCarouselImageProvider : AvatarCarouselImageProvider {
    /**
     * Empty categories are skipped; three categories, one empty, give two images.
     */
    override fun getImagesForPack(avatarPack: AvatarPack): List<ImageItem> =
        avatarPack.categories.mapNotNull { page ->
            page.images.firstOrNull()
        }
}
