/*
 * Gson model of a jobs array, each element parsed as GetGenerationJobResponse.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GetGenerationJobsResponse(
    @SerializedName("jobs")
    val jobs: List<GetGenerationJobResponse>
)
