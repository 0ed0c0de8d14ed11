/*
 * Serializes PointF through the two-float PointFSurrogate, so the stored form is a plain record
 * holding x and y. serialize copies the point's coordinates into a surrogate, and deserialize
 * decodes one and rebuilds the point with PointF.of.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.render.render_types.PointF
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PointFSerializer : KSerializer<PointF> {
    /**
     * Reusing the surrogate's descriptor keeps the declared schema in step with what encode and
     * decode actually write.
     */
    override val descriptor: SerialDescriptor
        get() = PointFSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): PointF {
        val surrogate = decoder.decodeSerializableValue(PointFSurrogate.serializer())
        return PointF.of(surrogate.x, surrogate.y)
    }

    override fun serialize(encoder: Encoder, value: PointF) {
        val surrogate = PointFSurrogate(value.x, value.y)
        encoder.encodeSerializableValue(PointFSurrogate.serializer(), surrogate)
    }
}
