/*
 * Serializes AudioSource through SourceSurrogate: writing converts the source with
 * SourceSurrogate.fromSource and encodes that, and reading decodes a surrogate and rebuilds an
 * AudioSource from its converted file path and track id.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.video_engine.sources.AudioSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AudioSourceSerializer : KSerializer<AudioSource> {
    /**
     * Reusing the surrogate's descriptor keeps the declared shape identical to what serialize and
     * deserialize actually write and read.
     */
    override val descriptor: SerialDescriptor = SourceSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): AudioSource {
        val surrogate = decoder.decodeSerializableValue(SourceSurrogate.serializer())
        return AudioSource(
            surrogate.filePath.toFilePath(), surrogate.trackId)
    }

    override fun serialize(encoder: Encoder, value: AudioSource) {
        val surrogate = SourceSurrogate.fromSource(value)
        encoder.encodeSerializableValue(SourceSurrogate.serializer(), surrogate)
    }
}
