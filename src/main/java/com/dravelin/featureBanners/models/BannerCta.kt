/*
 * Call-to-action text, given directly or as a string resource, with a White default type.
 */
package com.dravelin.featureBanners.models

import androidx.annotation.StringRes
import com.dravelin.libUiComponents.Type

data class BannerCta(
    val ctaText: String? = null,
    @StringRes
    val ctaTextRes: Int? = null,
    val ctaType: Type = Type.White
)
