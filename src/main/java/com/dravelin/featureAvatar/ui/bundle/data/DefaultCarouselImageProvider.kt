/*
 * Carousel images for a pack come from its first category's full image list.
 */
package com.dravelin.featureAvatar.ui.bundle.data

import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import kotlinx.parcelize.Parcelize

@Parcelize
class DefaultCarouselImageProvider : AvatarCarouselImageProvider {
    /**
     * first() throws NoSuchElementException when the pack has no categories.
     */
    override fun getImagesForPack(avatarPack: AvatarPack): List<ImageItem> =
        avatarPack.categories.first().images
}
