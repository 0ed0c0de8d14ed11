/*
 * Describes a two-button print failure dialog by string resource ids, each with a default.
 */
package com.dravelin.export.model

import androidx.annotation.StringRes
import com.dravelin.export.R

/**
 * The default creation timeStamp keeps otherwise equal instances unequal.
 */
data class PrintDialogErrorMessage(
    @StringRes val title: Int = R.string.screen_print_failed_title,
    @StringRes val message: Int = R.string.screen_print_failed_message,
    @StringRes val positiveButtonText: Int = R.string.general_button_ok,
    @StringRes val negativeButtonText: Int = R.string.general_button_cancel,
    val timeStamp: Long = System.currentTimeMillis()
)
