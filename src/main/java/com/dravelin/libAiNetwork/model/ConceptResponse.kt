/*
 * Gson model for a concept that holds its id, optional alias and thumbnail URL, creation time,
 * status and type, using ConceptType instead of the deprecated BundlesConceptType.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class ConceptResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("alias")
    val alias: String?,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,

    @SerializedName("created_at")
    val createdAt: Long,

    @SerializedName("status")
    val status: StatusResponse,

    @SerializedName("concept_type")
    val conceptType: ConceptType
)
