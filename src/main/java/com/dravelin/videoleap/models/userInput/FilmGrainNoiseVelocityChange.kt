/*
 * Returns a copy with only the velocity reset, and copy() reruns the constructor checks.
 */
package com.dravelin.videoleap.models.userInput

internal class FilmGrainNoiseVelocityChange : (FilmGrainEffectUserInput) -> FilmGrainEffectUserInput {
    override fun invoke(input: FilmGrainEffectUserInput): FilmGrainEffectUserInput {
        return input.copy(
            noiseVelocity = input.noiseVelocity.reset()
        )
    }
}
