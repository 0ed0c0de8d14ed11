package com.dravelin.videoleap.models.userInput

import com.dravelin.common.video_engine.sources.Source

/** Defines a user input that has a concrete source assigned to it. */
interface SourceBackedUserInput : TimelineUserInput {

    /** The user input's current source. */
    val source: Source
}
