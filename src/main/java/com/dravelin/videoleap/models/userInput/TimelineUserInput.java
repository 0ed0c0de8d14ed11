package com.dravelin.videoleap.models.userInput;

import com.dravelin.common.render.render_types.TimeRange;

import org.jetbrains.annotations.NotNull;

/**
 * This interface represents a single input (object) and its parameters in the project's timeline.
 *
 * <p>Each timeline object has a time range, during which it is active.
 */
public interface TimelineUserInput extends Identifiable {

    /**
     * @return Defines the project time range during in which this object is active. During this
     *     time range the object is presented/effective.
     */
    @NotNull
    TimeRange getTimeRange();
}
