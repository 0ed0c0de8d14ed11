package com.dravelin.videoleap.models.userInput

/**
 * Returns a copy of [original] whose [DefocusEffectUserInput.intensity] is replaced by [TemporalFloat.reset] of it.
 */
internal class WithIntensityCopy : (DefocusEffectUserInput) -> DefocusEffectUserInput {
    /**
     * copy runs the constructor again, so the init checks also apply to the result.
     */
    override fun invoke(original: DefocusEffectUserInput): DefocusEffectUserInput {
        return original.copy(intensity = original.intensity.reset())
    }
}
