/*
 * Click handler that does nothing, used as the close action of the high-resolution error dialog.
 */
package com.dravelin.featurePresetsAiCommon.usecase

internal object NetworkErrorDialogNoOpAlt : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
