/*
 * Serializes ChromaKeyTrainedModel by way of ChromaKeyTrainedModelSurrogate, whose generated
 * serializer defines the stored format. Encoding copies the model into a surrogate with the
 * surrogate's model constructor, and decoding reads a surrogate and passes its seventeen floats
 * and the reliability flag back to the model constructor.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.render.utils.ChromaKeyTrainedModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChromaKeyTrainedModelSerializer : KSerializer<ChromaKeyTrainedModel> {
    override val descriptor: SerialDescriptor = ChromaKeyTrainedModelSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ChromaKeyTrainedModel = decoder.decodeSerializableValue(ChromaKeyTrainedModelSurrogate.serializer()).run {
        // Arguments are matched by position, so this order must follow the model constructor's
        // parameter order; swapping two Float arguments still compiles but yields a wrong model.
        ChromaKeyTrainedModel(
            covarianceInverseM00,
            covarianceInverseM01,
            covarianceInverseM10,
            covarianceInverseM11,
            covarianceDeterminantInverseSQRT,
            minOffsetA,
            minOffsetB,
            maxOffsetA,
            maxOffsetB,
            minMask, maxMask,
            minLuma,
            maxLuma,
            sigma,
            shadesSigma,
            shadesIntensity,
            shadowIntensity,
            isReliable
        )
    }

    override fun serialize(encoder: Encoder, value: ChromaKeyTrainedModel) {
        encoder.encodeSerializableValue(ChromaKeyTrainedModelSurrogate.serializer(),
            ChromaKeyTrainedModelSurrogate(value)
        )
    }
}
