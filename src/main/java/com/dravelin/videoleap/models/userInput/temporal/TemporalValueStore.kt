/*
 * Pairs a default value with a list of per-keyframe values, and the helpers below act only on that
 * list, never on the default.
 */
package com.dravelin.videoleap.models.userInput.temporal

import kotlinx.serialization.Serializable

/**
 * Convenience class that represents a temporally animated value.
 */
@Serializable
data class TemporalValueStore<T>(
    val defaultValue: T,
    val temporalValues: List<T> = emptyList()
) {

    constructor(defaultValue: T) : this(defaultValue, emptyList())

    /**
     * The index passed to transform is the position in temporalValues.
     */
    fun <E> mapIndexed(transform: (Int, T) -> E): List<E> {
        return temporalValues.mapIndexed(transform)
    }

    fun size(): Int {
        return temporalValues.size
    }

}
