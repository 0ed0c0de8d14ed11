package com.dravelin.photoleap.featureToolbar.data

import androidx.annotation.StringRes

/**
 * One entry of a toolbar row. [type] names the tool it opens or belongs to; [payload] is the data
 * handed to that tool when the item is selected.
 */
sealed class ToolbarItem(
    @StringRes val textRes: Int? = null,
    val type: ToolbarItemType? = null,
    val payload: Any? = null
)

/**
 * A single image is marked both first and last; an empty list yields an empty list.
 */
fun List<ImageItem>.toGroupedItems(): List<GroupedImageItem> =
    mapIndexed { index, image -> GroupedImageItem(index == 0, index == size - 1, image) }
