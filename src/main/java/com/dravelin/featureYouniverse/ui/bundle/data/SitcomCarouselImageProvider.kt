/*
 * Takes the first image of each category of a pack as carousel images.
 */
package com.dravelin.featureYouniverse.ui.bundle.data

import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem
import kotlinx.parcelize.Parcelize

@Parcelize
class SitcomCarouselImageProvider : AvatarCarouselImageProvider {

    override fun getImagesForPack(avatarPack: AvatarPack): List<ImageItem> {
        // Empty categories are skipped: three categories with one empty give two images.
        return avatarPack.categories.mapNotNull { it.images.firstOrNull() }
    }
}
