package com.dravelin.videoleap.models.userInput;

/**
 * Represents a user input whose speed can be set.
 */
public interface SpeedableUserInput extends TimelineUserInput {
}
