/*
 * Returns a copy whose scale track is reset; the copy's constructor re-runs validation when
 * keyframes exist.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithScaleLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.scale.reset()
    return it.copy(scale = value)
  }
}
