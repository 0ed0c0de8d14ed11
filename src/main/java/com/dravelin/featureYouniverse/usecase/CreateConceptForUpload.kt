/*
 * Sends one concept-creation request for an individual's uploaded images. A feature flag chooses
 * the model type, and the caller supplies the concept name and the user id.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.featureYouniverse.model.Individual
import com.dravelin.libAiNetwork.model.ConceptQuality
import com.dravelin.libAiNetwork.model.ModelType
import com.dravelin.libFeatureFlag.FeatureFlags
import okhttp3.MultipartBody
import retrofit2.Response

internal suspend fun YouniverseCreateUseCase.createConceptForUpload(
    individual: Individual,
    uuidWithoutDashes: String,
    partList: List<MultipartBody.Part>,
    userId: String
): Response<*> {
    val type = individual.gender
    // Concepts are created private and not favorited, whatever the flag says.
    val accessType = "PRIVATE"
    // The RealisticVision flag selects the photorealistic model, and the general model is used
    // otherwise. Despite its name, this value is the model type; request quality is fixed at
    // HIGH_QUALITY.
    val quality = if (conceptParamsProvider.appFeatureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.RealisticVision)) {
        ModelType.PHOTOREALISTIC_V1
    } else {
        ModelType.GENERAL_V1
    }

    val call = youniverseApi.createConcept(
        userId = userId,
        conceptName = uuidWithoutDashes,
        type = type,
        accessType = accessType,
        quality = ConceptQuality.HIGH_QUALITY,
        favorite = false,
        modelType = quality,
        images = partList
    )
    return call
}
