/*
 * Holds a PointF that can vary over time but animates it as Vector2: the AnimatedProperty is built
 * over Vector2, and the base class maps each animated value back with PointF.of(x, y). As in the
 * Int variant, copy validates its inputs and then reuses or rebuilds the property. clearValue and
 * applyTransform return copies whose store comes from withValue and keep the current range and
 * keyframes. Serializer stores only the default value, the keyframe values, the range and the
 * keyframe times through a surrogate that uses PointFSerializer, and it rebuilds the property on
 * read.
 */
package com.dravelin.videoleap.models.userInput.temporal

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty
import com.dravelin.videoleap.models.userInput.KeyframesUserInput
import com.dravelin.videoleap.models.userInput.serializer.PointFSerializer
import com.dravelin.videoleap.video.AnimatedPropertyFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [TemporalProperty] of PointF values, animated as Vector2 values
 */
@Serializable(with = TemporalPoint.Serializer::class)
class TemporalPoint private constructor(
    valuesStore: TemporalValueStore<PointF>,
    property: AnimatedProperty<Vector2>,
    range: TimeRange,
    input: KeyframesUserInput,
) : TemporalProperty<PointF, Vector2>(
    property,
    valuesStore,
    range,
    input,
    { PointF.of(it.x, it.y) }
) {

    // The fixed property holds the given point's coordinates as a Vector2, so the property and the
    // store start from the same point, with an empty range and default keyframes.
    constructor(defaultPoint: PointF) : this(
        TemporalValueStore(defaultPoint),
        FixedAnimatedProperty(Vector2(defaultPoint.x, defaultPoint.y)),
        emptyTimeRange,
        defaultKeyframes,
    )

    init {
        val defaultPoint = valuesStore.defaultValue
    }

    // No argument has a default, so callers such as clearValue must pass the current range and
    // keyframes explicitly to keep them.
    fun copy(
        newValueStore: TemporalValueStore<PointF>,
        newTimeRange: TimeRange,
        newKeyframes: KeyframesUserInput
    ): TemporalPoint {
        // One stored value per keyframe time is required; a mismatch throws
        // IllegalArgumentException.
        require(newValueStore.size() == newKeyframes.timeCount)
        // Rebuilt only when the range, keyframes or store differ by equals; otherwise the existing
        // Vector2 property is shared by both instances.
        val property: AnimatedProperty<Vector2> =
            if (newTimeRange != timeRange || newKeyframes != keyframes || newValueStore != valuesStore)
                createProperty(newValueStore, newTimeRange, newKeyframes)
            else animatedProperty

        return TemporalPoint(newValueStore, property, newTimeRange, newKeyframes)
    }

    // a copy whose value store holds the given value
    fun clearValue(newValue: PointF) = copy(withValue(newValue), timeRange, keyframes)

    // a copy holding the current value after the given transform
    fun applyTransform(transform: (PointF) -> PointF) = clearValue(transform(currentValue()))

    class Serializer : KSerializer<TemporalPoint> {
        // The element serializer is PointFSerializer rather than a built-in one, and the
        // descriptor below reuses the surrogate's, so the serial form matches a
        // TemporalPropertySurrogate of PointF.
        internal val surrogateSerializer: KSerializer<TemporalPropertySurrogate<PointF>> =
            TemporalPropertySurrogate.serializer(PointFSerializer)

        override val descriptor: SerialDescriptor = surrogateSerializer.descriptor

        // The decoded store, range and keyframe times feed createProperty, so the Vector2 property
        // is always rebuilt rather than read.
        override fun deserialize(decoder: Decoder): TemporalPoint {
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
            return TemporalPoint(
                valuesStore = valuesStore,
                property = createProperty(valuesStore, timeRange, keyframes),
                range = timeRange,
                input = keyframes
            )
        }

        // Only the five surrogate fields are written; the animated property is left out because
        // deserialize recreates it.
        override fun serialize(encoder: Encoder, value: TemporalPoint) {
            val surrogate = TemporalPropertySurrogate(
                value.valuesStore.defaultValue,
                value.valuesStore.temporalValues,
                value.timeRange.startUs,
                value.timeRange.durationUs,
                value.keyframes.sortedTimes
            )
            encoder.encodeSerializableValue(surrogateSerializer, surrogate)
        }
    }

    companion object {

        private val emptyTimeRange = TimeRange.ofDuration(0L, 0L)
        private val defaultKeyframes = KeyframesUserInput()

        /**
         * The PointF keyframes animate as Vector2. The base class turns each Vector2 back into a
         * PointF through PointF.of(x, y).
         */
        private fun createProperty(
            valuesStore: TemporalValueStore<PointF>,
            timeRange: TimeRange,
            keyframes: KeyframesUserInput
        ): AnimatedProperty<Vector2> =
            AnimatedPropertyFactory.makeVector2(valuesStore, timeRange, keyframes)

    }

}
