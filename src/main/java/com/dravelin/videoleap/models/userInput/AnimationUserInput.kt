package com.dravelin.videoleap.models.userInput

import androidx.annotation.IntRange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In, overall and out animation types with their durations in milliseconds.
 */
@SerialName("AnimationUserInput")
@Serializable
data class AnimationUserInput(
    val inAnimationType: InAnimationType = InAnimationType.NONE,
    @IntRange val inAnimationDurationMs: Long = 500L,
    val overallAnimationType: OverallAnimationType = OverallAnimationType.NONE,
    @IntRange val overallAnimationPeriodMs: Long = 1000L,
    val outAnimationType: OutAnimationType = OutAnimationType.NONE,
    @IntRange val outAnimationDurationMs: Long = 500L
)
