package com.dravelin.text2image

import javax.inject.Inject

/**
 * Holds the shared text-to-image state, which back handling reads to pick its action.
 */
class HandleBackUseCase @Inject constructor(val state: TextToImageState)
