package com.dravelin.export.model

import com.dravelin.export.store.SharableMedia

/**
 * Every field has a default of null or false, so SaveParameters() is the empty value.
 */
data class SaveParameters(
    val imageType: ExportImageType? = null,
    val removeWatermark: Boolean = false,
    val selectedMedia: SharableMedia? = null
)
