package com.dravelin.videoleap.models.userInput

/**
 * A clip is visual and source-backed, filterable, and maskable through MixerUserInput.
 */
interface ClipUserInput :
    VisualTimelineUserInput,
    SourceBackedUserInput,
    FilterableUserInput,
    MixerUserInput {

    /** The transition of this clip, or null if there is none. */
    val transition: TransitionUserInput?
}
