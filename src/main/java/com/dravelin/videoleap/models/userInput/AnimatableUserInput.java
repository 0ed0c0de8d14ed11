package com.dravelin.videoleap.models.userInput;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a user input that can be animated
 */
public interface AnimatableUserInput extends VisualTimelineUserInput {

    /**
     * @return The animation configuration of this input.
     */
    @NotNull AnimationUserInput getAnimation();
}
