/*
 * Options for saving media; every field is optional, defaulting to null or false.
 */
package com.dravelin.export.model

import com.dravelin.export.store.SharableMedia
import com.dravelin.libUtil.files.FileHandler

data class SaveParameters(
    val imageType: FileHandler.MediaType? = null,
    val removeWatermark: Boolean = false,
    val selectedMedia: SharableMedia? = null
)
