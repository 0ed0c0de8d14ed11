/*
 * Identifies an asset by id, with an optional url, bitmap and drawable resource, all defaulting to
 * null.
 */
package com.dravelin.libUiComponents.data

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

data class CategoryAsset(
    val id: String,
    val url: String? = null,
    val bitmap: Bitmap? = null,
    @DrawableRes val drawableRes: Int? = null,
)
