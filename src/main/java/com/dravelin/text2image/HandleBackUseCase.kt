package com.dravelin.text2image

import javax.inject.Inject

/**
 * Holds the shared text-to-image state and declares no members of its own.
 */
class HandleBackUseCase @Inject constructor(private val state: TextToImageState)
