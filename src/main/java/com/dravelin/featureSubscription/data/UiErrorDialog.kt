/*
 * Holds error dialog state; by default the dialog is hidden, dismissible, and clicks do nothing.
 */
package com.dravelin.featureSubscription.data

class UiErrorDialog(
    val isVisible: Boolean = false,
    val title: String = "",
    val body: String = " ",
    val onClick: () -> Unit = {},
    val dismissible: Boolean = true
)
