package com.dravelin.photoleap.featureToolbar.data

/**
 * onClick may be null. Only type is forwarded to ToolbarItem.
 */
class PatchItem(
    type: com.dravelin.photoleap.featureToolbar.data.ToolbarItemType?,
    val amount: Long,
    val onClick: ((PatchItem) -> Unit)?,
    val isEnabled: Boolean
) : ToolbarItem(
    type = type
)
