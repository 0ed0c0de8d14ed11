/*
 * Returns a copy of the effect with its scale reset; copy reruns the constructor checks.
 */
package com.dravelin.videoleap.models.userInput

internal class ShakeEffectWithShakeScaleLambda : (ShakeEffectUserInput) -> ShakeEffectUserInput {
    override fun invoke(input: ShakeEffectUserInput) =
        input.copy(scale = input.scale.reset())
}
