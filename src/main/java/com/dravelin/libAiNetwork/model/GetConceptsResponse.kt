/*
 * Gson model wrapping the concepts array of a response body.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GetConceptsResponse(
    @SerializedName("concepts")
    val concepts: List<ConceptResponse>
)
