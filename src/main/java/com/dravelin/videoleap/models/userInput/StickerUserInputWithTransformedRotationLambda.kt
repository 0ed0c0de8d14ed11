/*
 * Returns a copy whose rotation is the result of transform on the current rotation track, other
 * fields unchanged.
 */
package com.dravelin.videoleap.models.userInput

private class StickerUserInputWithTransformedRotationLambda : Function1<StickerUserInput, StickerUserInput> {
  override fun invoke(it: StickerUserInput): StickerUserInput {
    val value = it.rotation.transform()
    return it.copy(rotation = value)
  }
}
