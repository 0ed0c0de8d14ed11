/*
 * Adapts VideoSource to kotlinx.serialization through SourceSurrogate. Serialize converts the
 * source with SourceSurrogate.fromSource and encodes that, while deserialize decodes a surrogate
 * and rebuilds a VideoSource from its file path, track id and GIF flag. Because the descriptor is
 * the surrogate's, the encoded form is exactly the surrogate's form.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.video_engine.sources.VideoSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VideoSourceSerializer : KSerializer<VideoSource> {

    override val descriptor: SerialDescriptor =
        SourceSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): VideoSource {
        val surrogate = decoder.decodeSerializableValue(SourceSurrogate.serializer())
        return VideoSource(surrogate.filePath.toFilePath(), surrogate.trackId, surrogate.isGif)
    }

    override fun serialize(encoder: Encoder, value: VideoSource) {
        val surrogate = SourceSurrogate.fromSource(value)
        encoder.encodeSerializableValue(SourceSurrogate.serializer(), surrogate)
    }
}
