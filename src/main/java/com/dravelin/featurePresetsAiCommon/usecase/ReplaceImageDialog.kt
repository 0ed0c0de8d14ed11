/*
 * Queues an internal-error dialog on the use case's dialog channel with two choices: restart the
 * editor with a new image, or try again.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

internal class ReplaceImageDialog(
    private val useCase: AiFilterToolbarUseCase,
) {
    suspend fun run() {
        // Only the positive button gets a handler, a ReplaceImageRestart built with the same use
        // case.
        val dialog = RegularDialog(
            titleRes = R.string.internal_error_dialog_title,
            messageRes = R.string.internal_error_dialog_message,
            positiveButtonRes = R.string.take_photo_replace_btn_start_new_editor,
            positiveClick = ReplaceImageRestart(useCase),
            negativeButtonRes = R.string.try_again_action_button,
        )
        useCase.dialogChannel.send(dialog)
    }
}
