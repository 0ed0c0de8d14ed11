/*
 * Banner text, given directly or as a string resource; both default to null.
 */
package com.dravelin.featureBanners.models

import androidx.annotation.StringRes

data class BannerText(
        val text: String? = null,
        @StringRes
        val textRes: Int? = null,
)
