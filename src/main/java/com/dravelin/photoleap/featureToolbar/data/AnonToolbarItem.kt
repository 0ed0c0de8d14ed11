package com.dravelin.photoleap.featureToolbar.data

/**
 * An item with no view of its own: it selects a tool of [type] with [payload] from code.
 */
class AnonToolbarItem(type: ToolbarItemType?, payload: Any?) : ToolbarItem(type = type, payload = payload)
