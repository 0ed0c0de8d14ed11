/*
 * Builds a server-down error dialog whose single button only closes it, then queues it on the use
 * case's dialog channel for display.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

internal class NetworkErrorDialog(
    private val useCase: AiFilterToolbarUseCase,
) {
    suspend fun run() {
        val dialog = RegularDialog(
            titleRes = R.string.server_down_error_title,
            messageRes = R.string.server_down_error_body,
            positiveButtonRes = R.string.server_down_error_close_btn,
            positiveClick = NetworkErrorDialogNoOp,
        )
        // send may suspend until the channel accepts the dialog.
        useCase.dialogChannel.send(dialog)
    }
}
