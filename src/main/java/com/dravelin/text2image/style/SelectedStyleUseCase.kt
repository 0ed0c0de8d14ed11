package com.dravelin.text2image.style

import com.dravelin.text2image.TextToImageState
import javax.inject.Inject

/**
 * Declares no members and only holds the injected state and factory.
 */
class SelectedStyleUseCase @Inject constructor(
    private val state: TextToImageState,
    private val stylesFactory: StylesFactory,
)
