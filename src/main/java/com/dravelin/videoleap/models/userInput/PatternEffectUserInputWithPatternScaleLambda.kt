/*
 * A function object that turns a PatternEffectUserInput into a new instance with every field
 * carried over and patternScale replaced by the result of its copy().
 */
package com.dravelin.videoleap.models.userInput

internal class PatternEffectUserInputWithPatternScaleLambda() : (PatternEffectUserInput) -> PatternEffectUserInput {
    override fun invoke(source: PatternEffectUserInput): PatternEffectUserInput {
        // Building through the constructor reruns the init checks, so a source with mismatched
        // keyframe counts or time ranges throws IllegalArgumentException.
        return PatternEffectUserInput(
            id = source.id,
            timeRange = source.timeRange,
            keyframes = source.keyframes,
            animation = source.animation,
            patternScale = source.patternScale.copy(),
            flipTopToBottom = source.flipTopToBottom,
            flipLeftToRight = source.flipLeftToRight,
            numberOfRotations = source.numberOfRotations,
        )
    }
}
