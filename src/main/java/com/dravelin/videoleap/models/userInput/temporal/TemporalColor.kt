/*
 * Holds a color that is either fixed or animated over time, storing colors as Int values while
 * handing rendering an AnimatedProperty<Color>. Each instance pairs a TemporalValueStore<Int> with
 * a time range, keyframes and a prebuilt animated property, and the lambda given to the superclass
 * turns a Color back into an Int by casting it to SolidColor. The public constructor makes a fixed
 * color. The other instances come from reset or from the nested Serializer, and both rebuild the
 * animated property through AnimatedPropertyFactory.
 */
package com.dravelin.videoleap.models.userInput.temporal

import com.dravelin.common.render.Color
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.render.utils.toColorInt
import com.dravelin.common.render.utils.toSolidColor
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

@Serializable(with = TemporalColor.Serializer::class)
class TemporalColor : com.dravelin.videoleap.models.userInput.temporal.TemporalProperty<Int, Color> {
    /**
     * The fixed property wraps the same Int converted to a SolidColor, paired with a zero-length
     * range starting at 0 and empty keyframes.
     */
    constructor(value: Int) : this(
        TemporalValueStore(value),
        FixedAnimatedProperty(toSolidColor(value)),
        emptyTimeRange,
        emptyKeyframes
    )

    /**
     * This constructor is private, so only this class and Serializer pair a store with a property.
     * Nothing here checks that the property matches the store, range and keyframes. A Color that
     * is not a SolidColor makes the conversion lambda throw a ClassCastException.
     */
    private constructor(
        valuesStore: TemporalValueStore<Int>,
        property: AnimatedProperty<Color>,
        timeRange: TimeRange,
        keyframes: KeyframesUserInput) :
            super(property, valuesStore, timeRange, keyframes,
                { (it as SolidColor).toColorInt() }) {
        valuesStore.defaultValue.let{}
    }

    /**
     * The new store comes from withValue(0), while the range and keyframes are carried over
     * unchanged.
     */
    fun reset(): TemporalColor {
        val newValueStore: TemporalValueStore<Int> = withValue(0)
        val newTimeRange: TimeRange = timeRange
        val newKeyframes: KeyframesUserInput = keyframes

        // If the store's size differs from the keyframe count, this throws
        // IllegalArgumentException before any property is built.
        require(newValueStore.size() == newKeyframes.timeCount)

        // With the range and keyframes unchanged, a rebuild happens only when the new store is
        // unequal to the old one; an equal store reuses the existing property.
        val newAnimatedProperty = if(newTimeRange != timeRange ||
            newKeyframes != keyframes || newValueStore != valuesStore) {
            createProperty(newValueStore, newTimeRange, newKeyframes)
        } else {
            animatedProperty
        }

        return TemporalColor(newValueStore, newAnimatedProperty, newTimeRange, newKeyframes)
    }

    /**
     * Converts to and from TemporalPropertySurrogate<Int>; only the store, the range and the
     * keyframe times are encoded.
     */
    class Serializer : KSerializer<TemporalColor> {
        private val surrogateSerializer = TemporalPropertySurrogate.serializer(Int.serializer())
        override val descriptor: SerialDescriptor = surrogateSerializer.descriptor

        override fun deserialize(decoder: Decoder): TemporalColor {
            val surrogate = decoder.decodeSerializableValue<TemporalPropertySurrogate<Int>>(
                surrogateSerializer)
            val valuesStore = TemporalValueStore<Int>(surrogate.defaultValue, surrogate.temporalValues)
            // The range is rebuilt from its start and duration, the same two values serialize
            // writes, so a round trip keeps the range.
            val timeRange = TimeRange.ofDuration(surrogate.startUs, surrogate.durationUs)
            val keyframes = KeyframesUserInput(surrogate.sortedTimes)
            // The animated property is never encoded; it is recomputed from the decoded parts on
            // every load.
            val property = createProperty(valuesStore, timeRange, keyframes)

            return TemporalColor(valuesStore, property, timeRange, keyframes)
        }

        override fun serialize(encoder: Encoder, value: TemporalColor) {
            val valuesStore = value.valuesStore
            val surrogate = TemporalPropertySurrogate<Int>(
                valuesStore.defaultValue, valuesStore.temporalValues,
                value.timeRange.getStartUs(),
                value.timeRange.getDurationUs(),
                value.keyframes.sortedTimes
            )
            encoder.encodeSerializableValue(surrogateSerializer, surrogate)
        }
    }
    companion object {
        // serializer() is the one the serialization plugin writes from @Serializable(with = Serializer::class).
        private val emptyTimeRange = TimeRange.ofDuration(0L, 0L)

        private val emptyKeyframes: KeyframesUserInput = KeyframesUserInput()

        /**
         * Shared by reset and Serializer, so every property built from a store goes through the
         * same factory call.
         */
        fun createProperty(valuesStore: TemporalValueStore<Int>, timeRange: TimeRange, keyframes: KeyframesUserInput):
                AnimatedProperty<Color> {
            return AnimatedPropertyFactory.makeAnimatedColor(valuesStore, timeRange, keyframes)
        }
    }
}
