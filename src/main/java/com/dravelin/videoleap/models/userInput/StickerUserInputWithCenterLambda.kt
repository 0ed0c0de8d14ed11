/*
 * Returns a copy whose center is the result of clearValue on the current center track.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithCenterLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.center.clearValue()
    return it.copy(center = value)
  }
}
