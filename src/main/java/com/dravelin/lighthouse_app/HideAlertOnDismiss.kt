/*
 * Writes HIDE to the shared alert state; used as the alert's onConfirm.
 */
package com.dravelin.lighthouse_app

import androidx.compose.runtime.MutableState

class HideAlertOnDismiss(private val state: MutableState<AlertDialogState>) : () -> Unit {
    override fun invoke() {
        state.value = AlertDialogState.HIDE
    }
}
