package com.dravelin.videoleap.models.userInput;

import com.dravelin.common.video_engine.sources.Source;

import org.jetbrains.annotations.NotNull;

/** Defines a user input that has a concrete source assigned to it. */
public interface SourceBackedUserInput extends TimelineUserInput {

    /** @return The user input's current source. */
    @NotNull
    Source getSource();
}
