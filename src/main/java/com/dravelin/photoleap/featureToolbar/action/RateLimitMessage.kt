/*
 * Builds a DialogMessage for rate-limit notices, always using the generic rate-limit message
 * resource while keeping the caller's text in the message property.
 */
package com.dravelin.photoleap.featureToolbar.action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravelin.photoleap.R

/**
 * Button text and icon may be null and pass straight through; onDismissClick becomes the negative
 * action.
 */
class RateLimitMessage(
    @StringRes titleRes: Int,
    val message: String,
    onConfirmClick: () -> Unit,
    @StringRes buttonTextRes: Int?,
    onDismissClick: () -> Unit,
    @DrawableRes iconRes: Int?
) : DialogMessage(
    titleRes = titleRes,
    messageRes = R.string.rate_limit_generic_message,
    onPositiveClick = onConfirmClick,
    positiveButtonTextRes = buttonTextRes,
    onNegativeClick = onDismissClick,
    iconRes = iconRes
)
