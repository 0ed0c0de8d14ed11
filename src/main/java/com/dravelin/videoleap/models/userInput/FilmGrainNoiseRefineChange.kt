/*
 * Returns a copy with only the refine setting reset, and copy() reruns the constructor checks.
 */
package com.dravelin.videoleap.models.userInput

internal class FilmGrainNoiseRefineChange : (FilmGrainEffectUserInput) -> FilmGrainEffectUserInput {
    override fun invoke(input: FilmGrainEffectUserInput): FilmGrainEffectUserInput {
        return input.copy(
            noiseRefine = input.noiseRefine.reset()
        )
    }
}
