/*
 * Holds one trending prompt's text and raw generation count, parcelable.
 */
package com.dravelin.libUiComponents.textPrompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrendingItem(
    val buttonText: String,
    val generations: Int,
) : Parcelable
