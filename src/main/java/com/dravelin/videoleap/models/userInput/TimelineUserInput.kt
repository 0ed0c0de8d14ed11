package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange

/**
 * This interface represents a single input (object) and its parameters in the project's timeline.
 *
 * Each timeline object has a time range, during which it is active.
 */
interface TimelineUserInput : Identifiable {

    /**
     * Defines the project time range during in which this object is active. During this time range
     * the object is presented/effective.
     */
    val timeRange: TimeRange

    /** What kind of object this is. */
    val objectType: TimelineUserInputObjectType
}
