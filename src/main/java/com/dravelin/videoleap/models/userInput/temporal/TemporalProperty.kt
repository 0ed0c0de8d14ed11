package com.dravelin.videoleap.models.userInput.temporal

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.videoleap.models.userInput.KeyframesUserInput
import kotlinx.serialization.Serializable

/**
 * A class that represents a property that can be changed with a keyframe animation as supported by the project model.
 */
open class TemporalProperty<App, Eng>(
    val animatedProperty: AnimatedProperty<Eng>,
    val valuesStore: TemporalValueStore<App>,
    val timeRange: TimeRange,
    val keyframes: KeyframesUserInput,
    val convertEngToApp: (Eng) -> App
) {

    /**
     * Check that all keyframed values conform to the value [predicate].
     *
     * @param predicate predicate to test all values against.
     * @return false if any keyframe value does not conform to the predicate, otherwise, true.
     */
    fun allValuesMatch(predicate: (App) -> Boolean): Boolean {
        return valuesStore.temporalValues.all(predicate)
    }

    /**
     * Returns a store with [value] set at the keyframe found for the time, or as the default value
     * when there are no keyframes.
     */
    fun withValue(value: App): TemporalValueStore<App> {
        return if (keyframes.hasKeyframes) {
            // Times must be sorted ascending and contain exactly 0 - startUs; e.g. startUs
            // 2_000_000 searches for -2_000_000. If that time is absent, the index is negative and
            // the assignment throws.
            val index = keyframes.sortedTimes.binarySearch(0L - timeRange.startUs)
            // Copy so the existing store is left unchanged.
            val values = valuesStore.temporalValues.toMutableList()
            values[index] = value
            TemporalValueStore(valuesStore.defaultValue, values)
        } else {
            // Keyframe values are kept; only the default is replaced.
            TemporalValueStore(value, valuesStore.temporalValues)
        }
    }

    /**
     * The value [withValue] replaces: the value at the keyframe found for the time, or the default
     * value when there are no keyframes.
     */
    fun currentValue(): App {
        return if (keyframes.hasKeyframes) {
            valuesStore.temporalValues[keyframes.sortedTimes.binarySearch(0L - timeRange.startUs)]
        } else {
            valuesStore.defaultValue
        }
    }

    /**
     * No transform is ever supplied here, so this always fails with a [NullPointerException].
     */
    fun mapCurrentValue(): TemporalValueStore<App> {
        throw NullPointerException("transform")
    }

    /**
     * Only the values are compared, so properties differing in timeRange, keyframes or
     * animatedProperty are equal. A subclass never equals its base class.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TemporalProperty<*, *>
        return valuesStore == other.valuesStore
    }

    final override fun hashCode(): Int {
        return valuesStore.hashCode()
    }

    @Serializable
    data class TemporalPropertySurrogate<T>(
        val defaultValue: T,
        val temporalValues: List<T> = emptyList(),
        val startUs: Long = 0L,
        val durationUs: Long = 0L,
        val sortedTimes: List<Long> = emptyList()
    )
}
