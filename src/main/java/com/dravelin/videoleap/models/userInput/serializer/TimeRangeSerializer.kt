/*
 * Serializes TimeRange through TimeRangeSurrogate, storing a start and a duration rather than an
 * end. serialize reads startUs and durationUs from the range, and deserialize rebuilds the range
 * from the same pair.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.render.render_types.TimeRange
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimeRangeSerializer : KSerializer<TimeRange> {
    override val descriptor: SerialDescriptor
        get() = TimeRangeSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): TimeRange {
        val surrogate = decoder.decodeSerializableValue(TimeRangeSurrogate.serializer())
        // For example, startUs 1000000 with durationUs 500000 gives a range that starts at 1000000
        // and lasts 500000, not one that ends at 500000.
        return TimeRange.ofDuration(surrogate.startUs, surrogate.durationUs)
    }

    override fun serialize(encoder: Encoder, value: TimeRange) {
        val surrogate = TimeRangeSurrogate(value.startUs, value.durationUs)
        encoder.encodeSerializableValue(TimeRangeSurrogate.serializer(), surrogate)
    }
}
