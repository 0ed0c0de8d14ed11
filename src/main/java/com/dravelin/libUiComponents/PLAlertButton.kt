/*
 * Holds an alert button's label, style, auto-dismiss flag and click action.
 */
package com.dravelin.libUiComponents

data class PLAlertButton(
    val label: String,
    val style: PLAlertButtonStyle,
    val autoDismiss: Boolean,
    val onClick: () -> Unit
)
