package com.dravelin.photoleap.featureToolbar.data

/**
 * A single image is marked both first and last; an empty list yields an empty list.
 */
fun List<ImageItem>.toGroupedItems(): List<GroupedImageItem> =
    mapIndexed { index, image -> GroupedImageItem(index == 0, index == size - 1, image) }
