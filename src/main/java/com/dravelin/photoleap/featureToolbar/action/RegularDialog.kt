/*
 * Builds a DialogMessage by forwarding each argument except dialogType, which stays on this class
 * and defaults to 0.
 */
package com.dravelin.photoleap.featureToolbar.action

/**
 * Only title, message and positive callback are required; other arguments have defaults.
 */
class RegularDialog(
    titleRes: Int,
    val dialogType: Int = 0,
    messageRes: Int,
    onPositiveClick: () -> Unit,
    positiveButtonTextRes: Int? = null,
    onNegativeClick: () -> Unit = {},
    negativeButtonTextRes: Int? = null
) : DialogMessage(
    titleRes = titleRes,
    messageRes = messageRes,
    onPositiveClick = onPositiveClick,
    positiveButtonTextRes = positiveButtonTextRes,
    onNegativeClick = onNegativeClick,
    negativeButtonTextRes = negativeButtonTextRes
)
