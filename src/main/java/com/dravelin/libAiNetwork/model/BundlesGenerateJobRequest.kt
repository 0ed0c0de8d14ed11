/*
 * Deprecated Gson request body built from concept ids, an optional image count and optional pack
 * ids; consumableId is sent under the app_context_id key.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class BundlesGenerateJobRequest(
    @SerializedName("concept_ids")
    val conceptIds: List<String>,
    @SerializedName("number_images")
    val numImage: Int?,
    @SerializedName("app_context_id")
    val consumableId: String,
    @SerializedName("packs")
    val packs: List<String>?
)
