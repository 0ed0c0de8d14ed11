/*
 * Describes an error dialog as either Active, which carries the error and an open flag that starts
 * true, or InActive; active tells which.
 */
package com.dravelin.featureImagePicker.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

sealed class UiErrorDialogState(val active: Boolean) {
    data class Active(
        val error: MessageError,
        val openDialog: MutableState<Boolean> = mutableStateOf(true)
    ) : UiErrorDialogState(true)

    object InActive : UiErrorDialogState(false)
}
