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
 * A property of float values that can change over time. The property can be static (having one
 * value for the duration of the layer) or dynamic (having several values over time). Is backed by
 * an [TemporalValueStore] which holds the raw property values.
 */
@Serializable(with = TemporalFloat.Serializer::class)
class TemporalFloat : TemporalProperty<Float, Float> {

    /**
     * Constructs a static property with the same value for the entire duration of the layer.
     *
     * @param initialValue the value to be used as the property value for the entire duration of
     *                     the layer.
     */
    constructor(initialValue: Float) : this(
            TemporalValueStore(initialValue),
            FixedAnimatedProperty(initialValue),
            emptyTimeRange,
            emptyKeyframes
    )

    /**
     * Stored and animated values are both Float, so the converter is the identity.
     */
    private constructor(
        valuesStore: TemporalValueStore<Float>, animatedProperty: AnimatedProperty<Float>,
        timeRange: TimeRange, keyframes: com.dravelin.videoleap.models.userInput.KeyframesUserInput):
            super(
                animatedProperty,
                valuesStore,
                timeRange,
                keyframes,
                { source: Float -> source }
            ) {
        valuesStore.defaultValue.let{}
    }

    /** A copy holding the current value after [transform]. */
    fun applyTransform(transform: (Float) -> Float) =
        copyWith(withValue(transform(currentValue())), timeRange, keyframes)

    /**
     * Returns a new instance and leaves this one as it was.
     */
    fun copyWith(
            newValueStore: TemporalValueStore<Float>,
            newTimeRange: TimeRange,
            newKeyframes: KeyframesUserInput
    ): TemporalFloat {
        // The value store must hold exactly one value per keyframe time; a mismatch throws
        // IllegalArgumentException before anything is built.
        require(newValueStore.size() == newKeyframes.timeCount)

        // Rebuilding is needed only when an input differs; when all three compare equal, the
        // current animated property is shared with the copy.
        val newAnimatedProperty = if (
            newTimeRange != timeRange || newKeyframes != keyframes || newValueStore != valuesStore
        ) {
            createProperty(newValueStore, newTimeRange, newKeyframes)
        } else {
            animatedProperty
        }

        return TemporalFloat(newValueStore, newAnimatedProperty, newTimeRange, newKeyframes)
    }

    fun reset(): TemporalFloat {
        // Keeps the current time range and keyframes, so the value store from withValue(0f) must
        // still match the keyframe count or copyWith throws.
        return copyWith(withValue(0f), timeRange, keyframes)
    }

    // There is no transform to apply, so this always fails.
    fun transform(): TemporalFloat {
        throw NullPointerException("transform")
    }

    /**
     * Only the surrogate is persisted; the animated property is derived data and is rebuilt on
     * decode.
     */
    class Serializer : KSerializer<TemporalFloat> {
        private val surrogateSerializer = TemporalPropertySurrogate.serializer(Float.serializer())
        override val descriptor: SerialDescriptor = surrogateSerializer.descriptor

        override fun deserialize(decoder: Decoder): TemporalFloat {
            val surrogate = decoder.decodeSerializableValue<TemporalPropertySurrogate<Float>>(
                    surrogateSerializer
            )
            val valuesStore = TemporalValueStore<Float>(surrogate.defaultValue, surrogate.temporalValues)
            // Range is rebuilt from start and duration, e.g. start 0 and duration 2000000
            // microseconds gives 0 to 2000000.
            val timeRange = TimeRange.ofDuration(surrogate.startUs, surrogate.durationUs)
            val keyframes = KeyframesUserInput(surrogate.sortedTimes)
            // Built from the decoded parts rather than read from JSON, so it always matches the
            // stored values and keyframes.
            val property = createProperty(valuesStore, timeRange, keyframes)

            return TemporalFloat(valuesStore, property, timeRange, keyframes)
        }

        override fun serialize(encoder: Encoder, value: TemporalFloat) {
            val valuesStore = value.valuesStore
            val surrogate = TemporalPropertySurrogate(
                    valuesStore.defaultValue, valuesStore.temporalValues,
                    value.timeRange.getStartUs(),
                    value.timeRange.getDurationUs(),
                    value.keyframes.sortedTimes
            )
            encoder.encodeSerializableValue<TemporalPropertySurrogate<Float>>(
                    surrogateSerializer, surrogate
            )
        }
    }


    companion object {
        // serializer() is the one the serialization plugin writes from @Serializable(with = Serializer::class).
        /**
         * Zero start and zero duration; paired with emptyKeyframes this marks a static property
         * with no timing.
         */
        private val emptyTimeRange = TimeRange.ofDuration(0L, 0L)
        private val emptyKeyframes: KeyframesUserInput = KeyframesUserInput()

        fun createProperty(
                valuesStore: TemporalValueStore<Float>, timeRange: TimeRange,
                keyframes: com.dravelin.videoleap.models.userInput.KeyframesUserInput)
                : AnimatedProperty<Float> {
            return AnimatedPropertyFactory.makeAnimatedFloat(valuesStore, timeRange, keyframes)
        }
    }
}
