/*
 * Returns a copy with only the intensity reset, and copy() reruns the constructor checks.
 */
package com.dravelin.videoleap.models.userInput

internal class FilmGrainNoiseIntensityChange : (FilmGrainEffectUserInput) -> FilmGrainEffectUserInput {
    override fun invoke(input: FilmGrainEffectUserInput): FilmGrainEffectUserInput {
        return input.copy(
            noiseIntensity = input.noiseIntensity.reset()
        )
    }
}
