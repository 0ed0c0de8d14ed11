/*
 * Resets the sticker's vibrance adjustment and returns a copy, leaving every other adjustment as
 * it was.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithVibranceLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.vibrance.reset()
    return it.copy(adjustments = it.adjustments.copy(vibrance = value))
  }
}
