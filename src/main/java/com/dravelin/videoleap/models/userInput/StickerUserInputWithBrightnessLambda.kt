/*
 * Resets the sticker's brightness adjustment and returns a copy; the copy's constructor re-runs
 * validation when keyframes exist.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithBrightnessLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.adjustments.brightness.reset()
    return it.copy(adjustments = it.adjustments.copy(brightness = value))
  }
}
