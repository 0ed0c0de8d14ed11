package com.dravelin.text2image.style

import com.dravelin.text2image.TextToImageState
import javax.inject.Inject

/**
 * Holds the injected state and factory, which the requests read the selected style from.
 */
class SelectedStyleUseCase @Inject constructor(
    val state: TextToImageState,
    val stylesFactory: StylesFactory,
)
