/*
 * Holds a user's text animation choices: an entry, an exit and an overall animation, each with its
 * own millisecond timing. Every field has a default, so serialized data that omits a field still
 * decodes.
 */
package com.dravelin.videoleap.models.userInput

import androidx.annotation.IntRange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TextAnimationUserInput")
data class TextAnimationUserInput(
    val inAnimationType: TextAnimationType.In = TextAnimationType.In.NONE,
    @IntRange
    val inAnimationDurationMs: Long = 500L,
    val outAnimationType: TextAnimationType.Out = TextAnimationType.Out.NONE,
    @IntRange
    val outAnimationDurationMs: Long = 500L,
    val overallAnimationType: TextAnimationType.Overall = TextAnimationType.Overall.NONE,
    @IntRange
    val overallAnimationPeriodMs: Long = 1000L,
) {
    companion object {
        /**
         * Spells out the constructor defaults, so it equals TextAnimationUserInput().
         */
        val DEFAULT = TextAnimationUserInput(
            TextAnimationType.In.NONE,
            500L,
            TextAnimationType.Out.NONE,
            500L,
            TextAnimationType.Overall.NONE,
            1000L
        )
    }
}
