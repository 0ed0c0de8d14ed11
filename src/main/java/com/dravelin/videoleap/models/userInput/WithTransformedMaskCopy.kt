/*
 * Copies a defocus effect, replacing its mask with the result of applyTransforms on it.
 */
package com.dravelin.videoleap.models.userInput

internal class WithTransformedMaskCopy : (DefocusEffectUserInput) -> DefocusEffectUserInput {
    override fun invoke(original: DefocusEffectUserInput): DefocusEffectUserInput {
        return original.copy(mask = original.mask.applyTransforms())
    }
}
