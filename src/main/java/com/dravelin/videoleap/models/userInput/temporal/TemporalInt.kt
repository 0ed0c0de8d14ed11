/*
 * Holds an Int that can vary over time as a TemporalValueStore, a TimeRange and keyframe times,
 * plus an AnimatedProperty built from those three that the TemporalProperty base reads, with
 * values passed through unchanged by the identity mapper. Instances are never changed in place:
 * copy checks its inputs and then reuses or rebuilds the property. Serializer writes only the
 * store, range and keyframe times through a surrogate, and rebuilds the property with
 * AnimatedPropertyFactory on read.
 */
package com.dravelin.videoleap.models.userInput.temporal

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty
import com.dravelin.videoleap.models.userInput.KeyframesUserInput
import com.dravelin.videoleap.video.AnimatedPropertyFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [TemporalProperty] of Int values
 */
@Serializable(with = TemporalInt.Serializer::class)
class TemporalInt private constructor(
    valuesStore: TemporalValueStore<Int>,
    property: AnimatedProperty<Int>,
    range: TimeRange,
    input: KeyframesUserInput,
) : TemporalProperty<Int, Int>(
    property,
    valuesStore,
    range,
    input,
    { it }
) {

    // Builds a default whose fixed property holds the same value as the store's default, with an
    // empty range of length 0 starting at 0 and keyframes from KeyframesUserInput's no-argument
    // constructor.
    constructor() : this(
        valuesStore = TemporalValueStore(2),
        property = FixedAnimatedProperty(2),
        emptyTimeRange,
        defaultKeyframes,
    )

    init {
        valuesStore.defaultValue.toInt()
    }

    // Each argument defaults to the current field, so copy(newTimeRange = r) keeps the store and
    // keyframes and changes only the range.
    fun copy(
        newValueStore: TemporalValueStore<Int> = valuesStore,
        newTimeRange: TimeRange = timeRange,
        newKeyframes: KeyframesUserInput = keyframes,
    ): TemporalInt {
        // The store must hold one value per keyframe time; otherwise require throws
        // IllegalArgumentException before anything is built.
        require(newValueStore.size() == newKeyframes.timeCount)
        // Inputs are compared with equals: if all three match the current ones, the existing
        // property is shared and the factory is not called; any difference rebuilds it.
        val property: AnimatedProperty<Int> =
            if (newTimeRange != timeRange || newKeyframes != keyframes || newValueStore != valuesStore)
                createProperty(newValueStore, newTimeRange, newKeyframes)
            else animatedProperty

        return TemporalInt(newValueStore, property, newTimeRange, newKeyframes)
    }


    class Serializer : KSerializer<TemporalInt> {
        internal val surrogateSerializer: KSerializer<TemporalPropertySurrogate<Int>> =
            TemporalPropertySurrogate.serializer(Int.serializer())

        /**
         * Reusing the surrogate's descriptor gives TemporalInt the same serial form as a
         * TemporalPropertySurrogate of Int.
         */
        override val descriptor: SerialDescriptor = surrogateSerializer.descriptor

        /**
         * The property is never written, so reading always rebuilds it from the decoded store,
         * start and duration, and sorted keyframe times.
         */
        override fun deserialize(decoder: Decoder): TemporalInt {
            val surrogate = decoder.decodeSerializableValue(surrogateSerializer)

            val valuesStore = TemporalValueStore(
                surrogate.defaultValue,
                surrogate.temporalValues
            )
            val timeRange = TimeRange.ofDuration(
                surrogate.startUs,
                surrogate.durationUs
            )
            val keyframes = KeyframesUserInput(surrogate.sortedTimes)
            return TemporalInt(
                valuesStore = valuesStore,
                property = createProperty(valuesStore, timeRange, keyframes),
                range = timeRange,
                input = keyframes
            )
        }

        override fun serialize(encoder: Encoder, value: TemporalInt) {
            val surrogate = TemporalPropertySurrogate(
                defaultValue = value.valuesStore.defaultValue,
                temporalValues = value.valuesStore.temporalValues,
                startUs = value.timeRange.startUs,
                durationUs = value.timeRange.durationUs,
                sortedTimes = value.keyframes.sortedTimes
            )

            encoder.encodeSerializableValue(surrogateSerializer, surrogate)
        }
    }

    companion object {

        private val emptyTimeRange = TimeRange.ofDuration(0L, 0L)
        private val defaultKeyframes = KeyframesUserInput()

        /**
         * Both copy and deserialize build the property here, so the two paths produce it the same
         * way.
         */
        private fun createProperty(
            valuesStore: TemporalValueStore<Int>,
            timeRange: TimeRange,
            keyframes: KeyframesUserInput
        ): AnimatedProperty<Int> =
            AnimatedPropertyFactory.makeAnimatedInt(valuesStore, timeRange, keyframes)
    }

}
