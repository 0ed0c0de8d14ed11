/*
 * Resets the sticker's hue adjustment and returns a copy, leaving every other adjustment as it
 * was.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithHueLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.hue.reset()
    return it.copy(adjustments = it.adjustments.copy(hue = value))
  }
}
