/*
 * Gson model that reads the generation_id key into generationId.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class CreateJobResponse(
    @SerializedName("generation_id") val generationId: String
)
