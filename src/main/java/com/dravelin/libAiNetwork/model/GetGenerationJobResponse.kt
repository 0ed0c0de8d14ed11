/*
 * Gson model of one generation job: its id, concept ids, status, pack ids and an optional
 * app_context_id value.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GetGenerationJobResponse(
    // job id
    @SerializedName("job_id")
    val jobId: String,
    @SerializedName("concept_ids")
    val conceptIds: List<String>,
    @SerializedName("status")
    val status: StatusResponse,
    @SerializedName("pack_ids")
    private val packIds: List<String>,
    @SerializedName("app_context_id")
    val consumableId: String?
) {
    /**
     * Lists every field, including the private packIds; consumableId holds the app_context_id
     * value and prints as null when absent.
     */
    override fun toString(): String {
        return "GetGenerationJobResponse(" +
                "jobId=$jobId, " +
                "conceptIds=$conceptIds, " +
                "status=$status, " +
                "packIds=$packIds, " +
                "consumableId=$consumableId" +
                ")"
    }
}
