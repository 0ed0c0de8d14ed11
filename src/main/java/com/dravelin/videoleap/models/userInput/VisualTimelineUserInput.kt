package com.dravelin.videoleap.models.userInput

/** A timeline input that is drawn: it says how it fits the canvas. */
interface VisualTimelineUserInput : TimelineUserInput {
    val fittingMode: FittingMode

    companion object
}
