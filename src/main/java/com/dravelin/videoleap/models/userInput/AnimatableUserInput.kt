package com.dravelin.videoleap.models.userInput

/**
 * Represents a user input that can be animated
 */
interface AnimatableUserInput : VisualTimelineUserInput {

    /** The animation configuration of this input. */
    val animation: AnimationUserInput
}
