/*
 * Resets the filter's intensity and returns a copy, keeping the rest of the filter settings
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithFilterIntensityLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.filter.intensity.reset()
    return it.copy(filter = it.filter.copy(intensity = value))
  }
}
