/*
 * Returns a copy whose opacity track is reset; the copy's constructor re-runs validation when
 * keyframes exist.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithOpacityLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.opacity.reset()
    return it.copy(opacity = value)
  }
}
