package com.dravelin.photoleap.featureToolbar.data

/**
 * We use this class in order to group multiple [ImageItem]s, marking the first and last of a group.
 */
class GroupedImageItem(val isFirst: Boolean, val isLast: Boolean, val imageItem: ImageItem) :
    ToolbarItem(
        textRes = imageItem.textRes,
        type = imageItem.type,
        payload = imageItem.payload
    ) {

    val onClick = imageItem.onClick
    val isEnabled = imageItem.isEnabled

    companion object {
        /**
         * Flags each item's place in the list. With three items, the first gets isFirst, the third
         * gets isLast, and the middle gets neither. A single item gets both flags.
         */
        fun createGroups(items: List<ImageItem>): List<GroupedImageItem> {
            return items.mapIndexed { index, imageItem ->
                GroupedImageItem(
                    isFirst = index == 0, isLast = index == items.lastIndex,
                    imageItem = imageItem
                )
            }
        }
    }
}
