package com.dravelin.photoleap.featureToolbar.data

import android.graphics.Bitmap
import android.net.Uri

import androidx.annotation.DrawableRes

/**
 * @param action action to perform when clicking on this item. 1st param is `this` item.
 */
class PreviewItem(
    type: ToolbarItemType,
    val isChecked: Boolean = false,
    @DrawableRes val resId: Int? = null,
    val bitmap: Bitmap? = null,
    val isProcessing: Boolean = false,
    action: ((ToolbarItem, Boolean) -> Unit)? = null,
    val isLocked: Boolean = true
) : ToolbarItem(type = type) {
    /**
     * Built once from action. Each click passes this item and always false, and the handler is
     * null when no action is given.
     */
    val onClick: (() -> Unit)? = action?.let { { it(this, false) } }
    val uri : Uri? = null
}
