/*
 * Deprecated Gson model that maps the concept_id, concept_type and concept_quality JSON keys onto
 * id, type and quality.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class BundlesConceptResponse(
    @SerializedName("concept_id")
    val id: String,
    @SerializedName("concept_type")
    val type: BundlesConceptType,
    @SerializedName("concept_quality")
    val quality: ConceptQuality
)
