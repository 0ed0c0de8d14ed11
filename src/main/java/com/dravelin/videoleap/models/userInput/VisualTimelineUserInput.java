package com.dravelin.videoleap.models.userInput;

import org.jetbrains.annotations.NotNull;

/**
 * Represents an abstract visual object placed on the canvas.
 */
public interface VisualTimelineUserInput extends TimelineUserInput {

    /**
     * Every visual input must report a fitting mode, never null.
     */
    @NotNull
    FittingMode getFittingMode();

    final class Companion {
    }
}
