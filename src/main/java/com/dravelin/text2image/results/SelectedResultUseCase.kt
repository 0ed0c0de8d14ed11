package com.dravelin.text2image.results

import com.dravelin.text2image.TextToImageState
import javax.inject.Inject

/**
 * Receives TextToImageState through constructor injection; a picked result becomes the selected one.
 */
class SelectedResultUseCase @Inject constructor(
    private val state: TextToImageState,
) {
    fun selectResult(result: ResultUiModel) {
        state.selectedResultId = result.uuid
        state.publishState()
    }
}
