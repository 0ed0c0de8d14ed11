package com.dravelin.lighthouse_app

/**
 * A no-op state change callback used by the alert preview.
 */
internal object AlertStateNoOp : (it: AlertDialogState) -> Unit {
    /**
     * Ignores every state, so the caller's state is never updated here.
     */
    override fun invoke(state: AlertDialogState) {
    }
}
