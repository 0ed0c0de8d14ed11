/*
 * Returns a copy whose rotation track is reset; the copy's constructor re-runs validation when
 * keyframes exist.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithRotationLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.rotation.reset()
    return it.copy(rotation = value)
  }
}
