/*
 * Resets the adjustments' offset value and returns a copy, leaving every other adjustment as it
 * was.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithLumaOffsetLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.offset.reset()
    return it.copy(adjustments = it.adjustments.copy(offset = value))
  }
}
