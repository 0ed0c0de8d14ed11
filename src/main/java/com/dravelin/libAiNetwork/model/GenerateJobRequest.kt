/*
 * Request body that Gson writes as concept_id and pack_ids; by default Gson leaves out a null
 * packIds.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GenerateJobRequest(
    @SerializedName("concept_id")
    private val conceptId: String,
    @SerializedName("pack_ids")
    private val packIds: List<String>?
)
