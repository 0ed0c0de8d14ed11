/*
 * Resets the sticker's tint adjustment and returns a copy, leaving every other adjustment as it
 * was.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithTintLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.tint.reset()
    return it.copy(adjustments = it.adjustments.copy(tint = value))
  }
}
