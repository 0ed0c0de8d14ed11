/*
 * Describes an error dialog through string resource ids and a button callback.
 */
package com.dravelin.export.model

import androidx.annotation.StringRes
import com.dravelin.export.R

/**
 * timeStamp defaults to creation time, so otherwise equal messages still differ.
 */
data class DialogErrorMessage(
    @StringRes val title: Int,
    @StringRes val message: Int = R.string.screen_process_failed_message,
    @StringRes val buttonText: Int = R.string.general_button_ok,
    val timeStamp: Long = System.currentTimeMillis(),
    val onClick: () -> Unit = {},
)
