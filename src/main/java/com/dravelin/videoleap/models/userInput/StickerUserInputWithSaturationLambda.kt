/*
 * Resets the sticker's saturation adjustment and returns a copy, leaving every other adjustment as
 * it was unchanged.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithSaturationLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.saturation.reset()
    return it.copy(adjustments = it.adjustments.copy(saturation = value))
  }
}
