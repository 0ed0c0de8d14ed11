/*
 * Describes a dialog by string resource IDs. Both buttons are optional, and each button action
 * does nothing by default.
 */
package com.dravelin.text2image.ui.results

import androidx.annotation.StringRes

class DialogUiState(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val confirmTextRes: Int? = null,
    val confirmButtonAction: () -> Unit = {},
    @StringRes val dismissTextRes: Int? = null,
    val dismissButtonAction: () -> Unit = {}
)
