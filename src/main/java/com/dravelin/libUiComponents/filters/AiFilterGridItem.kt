/*
 * Holds the display data for one filter grid card: an id, literal title text or a string resource,
 * optional image sources, and badge and custom flags.
 */
package com.dravelin.libUiComponents.filters

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.dravelin.libUiComponents.R

open class AiFilterGridItem(
    val id: String,
    val title: String?,
    @StringRes val titleResId: Int = R.string.ai_filter_item_title,
    val subtitle: String? = null,
    val thumbnail: Bitmap? = null,
    val isNew: Boolean = false,
    val isLocked: Boolean = false,
    val isPro: Boolean = false,
    val isTrending: Boolean = false,
    val isCustom: Boolean
) {
    /**
     * Singleton entry for the create-custom card; because isCustom is set, GridItemImage draws the
     * bundled artwork instead of loading an image.
     */
    object CreateCustom : AiFilterGridItem(
        id = "Custom",
        title = null,
        titleResId = R.string.ai_filter_create_custom,
        isCustom = true
    )
}
