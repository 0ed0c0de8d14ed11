/*
 * Returns true only when the given dialog state equals SHOW.
 */
package com.dravelin.lighthouse_app

internal object ShowStatePredicate : (AlertDialogState) -> Boolean {
    override fun invoke(dialogState: AlertDialogState): Boolean {
        return dialogState == AlertDialogState.SHOW
    }
}
