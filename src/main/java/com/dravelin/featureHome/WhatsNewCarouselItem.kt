/*
 * Pairs a button entry with resource ids for one What's New carousel slide; the video is optional.
 */
package com.dravelin.featureHome

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class WhatsNewCarouselItem(
    val buttonEntry: ButtonEntry,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val backgroundImage: Int,
    @RawRes val video: Int?,
)
