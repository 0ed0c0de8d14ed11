package com.dravelin.featureYouniverse.ui.bundle.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.layout.ContentScale

/**
 * Default carries no data; Dynamic's subTitle and backgroundRes are resource ids, not resolved
 * values.
 */
sealed interface AppBarInfo {

    /**
     * The default app bar.
     */
    object Default : AppBarInfo

    /**
     * An app bar with a background.
     * @param title Screen title
     * @param subTitle Sub-title string resource
     * @param backgroundRes Background drawable resource
     *
     */
    data class Dynamic(
        val title: String,
        @StringRes val subTitle: Int,
        @DrawableRes val backgroundRes: Int,
        val backgroundContentScale: ContentScale
    ) : AppBarInfo
}
