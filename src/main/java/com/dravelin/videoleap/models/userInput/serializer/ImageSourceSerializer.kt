/*
 * Converts ImageSource to and from the shared SourceSurrogate record, so images are stored in the
 * same shape as audio and video sources. Encoding builds the surrogate from the source. Decoding
 * reads a full surrogate but uses only its filePath.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.video_engine.sources.ImageSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageSourceSerializer : KSerializer<ImageSource> {
    override val descriptor: SerialDescriptor
        get() = SourceSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ImageSource {
        val sourceSurrogate = decoder.decodeSerializableValue(SourceSurrogate.serializer())
        // trackId and isGif are decoded but dropped, because an ImageSource is rebuilt from the
        // path alone.
        return ImageSource(sourceSurrogate.filePath.toFilePath())
    }

    override fun serialize(encoder: Encoder, value: ImageSource) {
        val surrogate = SourceSurrogate.fromSource(value)
        encoder.encodeSerializableValue(SourceSurrogate.serializer(), surrogate)
    }

}
