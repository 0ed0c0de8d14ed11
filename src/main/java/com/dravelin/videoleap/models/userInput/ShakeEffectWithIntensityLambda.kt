/*
 * Returns a copy of the effect with its intensity reset; copy reruns the constructor checks.
 */
package com.dravelin.videoleap.models.userInput

internal class ShakeEffectWithIntensityLambda : (ShakeEffectUserInput) -> ShakeEffectUserInput {
    override fun invoke(input: ShakeEffectUserInput) =
        input.copy(intensity = input.intensity.reset())
}
