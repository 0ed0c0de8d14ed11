/*
 * Gson model for a create-concept reply; status is nullable, so an absent status arrives as null.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class CreateConceptResponse(
    @SerializedName("concept_id")
    val conceptId: String,

    @SerializedName("status")
    val status: StatusResponse?
)
