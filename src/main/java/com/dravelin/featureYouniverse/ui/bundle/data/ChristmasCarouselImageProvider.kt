/*
 * Supplies carousel images by taking every image of a pack's first category.
 */
package com.dravelin.featureYouniverse.ui.bundle.data

import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem
import kotlinx.parcelize.Parcelize

@Parcelize
class ChristmasCarouselImageProvider : AvatarCarouselImageProvider {

    override fun getImagesForPack(avatarPack: AvatarPack): List<ImageItem> {
        // Throws NoSuchElementException if the pack has no categories.
        return avatarPack.categories
            .first()
            .images
    }
}
