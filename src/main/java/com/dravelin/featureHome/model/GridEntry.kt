package com.dravelin.featureHome.model

import com.dravelin.featureHome.HomeGridItem

/**
 * Maps field by field, so a field added to both types must also be added here. GridEntry's
 * thumbnail becomes the card's background image.
 */
internal fun GridEntry.toHomeGridItem() =
        HomeGridItem(
                buttonEntry = buttonEntry,
                title = titleRes,
                backgroundImage = thumbnailRes,
                icon = iconRes,
                isNew = isNew,
                isPro = isPremium
        )
