package com.dravelin.photoleap.featureToolbar.action

/**
 * dialogType stays here and is not passed to DialogMessage. Dismissal defaults to a no-op.
 */
class RegularDialog(
    titleRes: Int,
    val dialogType: Int,
    messageRes: Int,
    onConfirmClick: () -> Unit,
    buttonTextRes: Int? = null,
    onDismissClick: () -> Unit = {}
) : DialogMessage(
    titleRes = titleRes,
    messageRes = messageRes,
    onConfirmClick = onConfirmClick,
    buttonTextRes = buttonTextRes,
    onDismissClick = onDismissClick
)
