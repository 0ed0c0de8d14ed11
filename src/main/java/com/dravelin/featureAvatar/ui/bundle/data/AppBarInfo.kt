/*
 * Describes which app bar to show: a titled variant with a resource-backed subtitle and
 * background, or the plain default.
 */
package com.dravelin.featureAvatar.ui.bundle.data

import androidx.compose.ui.layout.ContentScale
import com.dravelin.featureAvatar.R

sealed interface AppBarInfo {
    data class Dynamic(
        val title: String,
        val subTitle: Int = R.string.selected_pack,
        val backgroundRes: Int = R.drawable.avatar_bundle_selection_overlay,
        val backgroundContentScale: ContentScale = ContentScale.FillBounds
    ) : AppBarInfo

    object Default : AppBarInfo

}
