/*
 * Serializable mirror of ChromaKeyTrainedModel whose generated serializer takes the stored keys
 * from these property names, so renaming a property stops previously saved data from decoding into
 * it. The secondary constructor copies a model field for field for encoding.
 */
package com.dravelin.videoleap.models.userInput.serializer

import com.dravelin.common.render.utils.ChromaKeyTrainedModel
import kotlinx.serialization.Serializable

/**
 * Because isReliable has a default, input lacking that key still decodes, with the model marked
 * reliable; every other property has no default and its absence fails decoding.
 */
@Serializable
internal data class ChromaKeyTrainedModelSurrogate(
    val covarianceInverseM00: Float,
    val covarianceInverseM01: Float,
    val covarianceInverseM10: Float,
    val covarianceInverseM11: Float,
    val covarianceDeterminantInverseSQRT: Float,
    val minOffsetA: Float,
    val minOffsetB: Float,
    val maxOffsetA: Float,
    val maxOffsetB: Float,
    val minMask: Float,
    val maxMask: Float,
    val minLuma: Float,
    val maxLuma: Float,
    val sigma: Float,
    val shadesSigma: Float,
    val shadesIntensity: Float,
    val shadowIntensity: Float,
    val isReliable : Boolean = true
) {
    /**
     * The model's covarianceDeterminantInverseSQRT is stored under that same name. Keep that key
     * name when renaming.
     */
    constructor(model: ChromaKeyTrainedModel) : this(
        model.covarianceInverseM00,
        model.covarianceInverseM01,
        model.covarianceInverseM10,
        model.covarianceInverseM11,
        model.covarianceDeterminantInverseSQRT,
        model.minOffsetA,
        model.minOffsetB,
        model.maxOffsetA,
        model.maxOffsetB,
        model.minMask, model.maxMask,
        model.minLuma,
        model.maxLuma,
        model.sigma,
        model.shadesSigma,
        model.shadesIntensity,
        model.shadowIntensity,
        model.isReliable
    )
}
