/*
 * Resets the sticker's exposure adjustment and returns a copy, leaving every other adjustment as
 * it was.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithExposureLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.exposure.reset()
    return it.copy(adjustments = it.adjustments.copy(exposure = value))
  }
}
