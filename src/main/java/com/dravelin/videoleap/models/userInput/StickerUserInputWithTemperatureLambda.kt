/*
 * Resets the adjustments' temp value and returns a copy, leaving every other adjustment as it was.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithTemperatureLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.temp.reset()
    return it.copy(adjustments = it.adjustments.copy(temp = value))
  }
}
