/*
 * Builds a DialogMessage whose positive action runs the confirm callback and whose negative action
 * does nothing.
 */
package com.dravelin.photoleap.featureToolbar.action

class PersistentDialog(
    titleRes: Int,
    messageRes: Int,
    onConfirmClick: () -> Unit
) : DialogMessage(
    titleRes = titleRes,
    positiveButtonTextRes = messageRes,
    onPositiveClick = onConfirmClick,
    onNegativeClick = {}
) {
    val message: String? = null
}
