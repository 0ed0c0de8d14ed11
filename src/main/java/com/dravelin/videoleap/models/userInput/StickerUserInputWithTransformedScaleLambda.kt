/*
 * Returns a copy whose scale is the result of transform on the current scale track.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithTransformedScaleLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.scale.transform()
    return it.copy(scale = value)
  }
}
