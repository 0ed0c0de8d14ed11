package com.dravelin.featureHome.model

import com.dravelin.featureHome.HomeGridItem

/**
 * Maps field by field, so a field added to both types must also be added here.
 */
internal fun GridEntry.toHomeGridItem() =
        HomeGridItem(
                buttonEntry = buttonEntry,
                titleRes = titleRes,
                thumbnailRes = thumbnailRes,
                iconRes = iconRes,
                isNew = isNew,
                isPremium = isPremium
        )
