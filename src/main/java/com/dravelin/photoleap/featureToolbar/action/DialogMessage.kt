package com.dravelin.photoleap.featureToolbar.action

/**
 * Every field defaults, to a null resource or a no-op click handler. Abstract rather than sealed so
 * that the Java ReportContentDialog can extend it.
 */
abstract class DialogMessage(
    val titleRes: Int? = null,
    val messageRes: Int? = null,
    val onPositiveClick: () -> Unit = {},
    val positiveButtonTextRes: Int? = null,
    val onNegativeClick: () -> Unit = {},
    val negativeButtonTextRes: Int? = null,
    val iconRes: Int? = null
)
