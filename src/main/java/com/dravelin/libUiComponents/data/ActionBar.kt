/*
 * Holds an action bar's state as data: visibility and enabled flags for accept and reject,
 * optional icons, titles and main bar events, and two handlers without defaults, where onAccept is
 * a suspend function that must be called from a coroutine.
 */
package com.dravelin.libUiComponents.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ActionBar(
    val acceptRejectVisible: Boolean,
    val acceptEnabled: Boolean,
    val rejectEnabled: Boolean,
    @DrawableRes val acceptDrawable: Int? = null,
    @DrawableRes val rejectDrawable: Int? = null,
    @StringRes val titleRes: Int? = null,
    val title: String? = null,
    val onReject: (() -> Unit)?,
    val onAccept: (suspend () -> Unit)?,
    val mainActionBarEvents: MainActionBarEvents? = null

)
