/*
 * Gson model for a create-job reply that carries the job id, the packs as
 * BundlesGetPacksResponse.Pack, and the concept ids.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class BundlesCreateJobResponse(
    @SerializedName("job_id")
    val jobId: String,
    @SerializedName("packs")
    val packs: List<BundlesGetPacksResponse.Pack>,
    @SerializedName("concept_ids")
    val conceptIds: List<String>
)
