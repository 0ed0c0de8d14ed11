/*
 * Parses a prediction reply into a status URL and a list of result locations.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class PredictResponse(
    @SerializedName("status_url") var statusUrl: String,
    @SerializedName("results_location") var resultsLocation: List<String>
)
