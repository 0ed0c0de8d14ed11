package com.dravelin.text2image.aspects

import com.dravelin.text2image.TextToImageState
import javax.inject.Inject

/**
 * Gets TextToImageState by constructor injection and declares no members.
 */
class SelectedAspectRatioUseCase @Inject constructor(
    private val state: TextToImageState
)
