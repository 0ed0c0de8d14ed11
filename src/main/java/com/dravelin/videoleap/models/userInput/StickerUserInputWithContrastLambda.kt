/*
 * Resets the sticker's contrast adjustment and returns a copy, leaving every other adjustment as
 * it was.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithContrastLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.contrast.reset()
    return it.copy(adjustments = it.adjustments.copy(contrast = value))
  }
}
