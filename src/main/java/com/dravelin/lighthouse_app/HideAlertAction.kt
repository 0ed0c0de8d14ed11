/*
 * Click callback that sets the shared alert state to HIDE when invoked.
 */
package com.dravelin.lighthouse_app

import androidx.compose.runtime.MutableState

class HideAlertAction(private val state: MutableState<AlertDialogState>) : () -> Unit {
    override fun invoke() {
        state.value = AlertDialogState.HIDE
    }
}
