/*
 * Builds the high-resolution server error dialog, which reuses the server-down close button text,
 * and queues it on the use case's dialog channel for display.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

internal class NetworkErrorDialogAlt(
    private val useCase: AiFilterToolbarUseCase,
) {
    suspend fun run() {
        val dialog = RegularDialog(
            titleRes = R.string.high_res_server_error_title,
            messageRes = R.string.high_res_server_error_desc,
            positiveButtonRes = R.string.server_down_error_close_btn,
            positiveClick = NetworkErrorDialogNoOpAlt,
        )
        useCase.dialogChannel.send(dialog)
    }
}
