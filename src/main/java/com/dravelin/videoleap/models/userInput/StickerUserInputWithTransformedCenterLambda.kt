/*
 * Returns a copy whose center is the result of applyTransform on the current center track, other
 * fields unchanged.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithTransformedCenterLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.center.applyTransform()
    return it.copy(center = value)
  }
}
