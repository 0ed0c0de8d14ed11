package com.dravelin.text2image.aspects

import com.dravelin.text2image.TextToImageState
import javax.inject.Inject

/**
 * Gets TextToImageState by constructor injection; a picked ratio is stored there and published.
 */
class SelectedAspectRatioUseCase @Inject constructor(
    private val state: TextToImageState
) {
    fun selectAspectRatio(aspectRatio: AspectRatio) {
        state.aspectRatio = aspectRatio
        state.publishState()
    }
}
