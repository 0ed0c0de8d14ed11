/*
 * Click handler that does nothing, used as the close action of the server-down dialog.
 */
package com.dravelin.featurePresetsAiCommon.usecase

internal object NetworkErrorDialogNoOp : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
