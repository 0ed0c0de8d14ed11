/*
 * Button callback that opens the alert by writing SHOW to shared state.
 */
package com.dravelin.lighthouse_app

import androidx.compose.runtime.MutableState

class ShowAlertAction(private val state: MutableState<AlertDialogState>) : () -> Unit {
    override fun invoke() {
        state.value = AlertDialogState.SHOW
    }
}
