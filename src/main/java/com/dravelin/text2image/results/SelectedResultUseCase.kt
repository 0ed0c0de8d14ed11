package com.dravelin.text2image.results

import com.dravelin.text2image.TextToImageState
import javax.inject.Inject

/**
 * Receives TextToImageState through constructor injection.
 */
class SelectedResultUseCase @Inject constructor(
    private val state: TextToImageState,
) {

}
