package com.dravelin.videoleap.models.userInput;

import org.jetbrains.annotations.Nullable;

/**
 * A clip is visual and source-backed, filterable, and maskable through MixerUserInput.
 */
public interface ClipUserInput extends
        VisualTimelineUserInput,
        SourceBackedUserInput,
        FilterableUserInput,
        MixerUserInput {

    /**
     * @return The transition of this clip, or null if there is none.
     */
    @Nullable TransitionUserInput getTransition();
}
