/*
 * Error text resource ids, a required click callback and an optional dismiss callback.
 */
package com.dravelin.featurePresetsAiCommon.model

data class ErrorMessage(
    val title: Int,
    val message: Int,
    val buttonText: Int,
    val onClick: () -> Unit,
    val onDismiss: (() -> Unit)?
)
