/*
 * Returns a copy whose mask is the result of applyTransforms on the current mask, other fields
 * unchanged.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithTransformedMaskLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.mask.applyTransforms()
    return it.copy(mask = value)
  }
}
