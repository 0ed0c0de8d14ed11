/*
 * Pairs the title, message and button text of an error with a click callback that does nothing by
 * default.
 */
package com.dravelin.featureImagePicker.ui

data class MessageError(
    val title: Int,
    val message: Int,
    val buttonText: Int,
    val onClick: () -> Unit = {}
)
