/*
 * Parses a status reply in which every field may be null, and picks its first image result.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class PredictStatusResponse(
    @SerializedName("status-code") var statusCode: StatusCode?,
    @SerializedName("status-message") var statusMessage: String?,
    @SerializedName("progress") var progress: Int?,
    @SerializedName("results") var results: List<String>?
) {
    /**
     * Returns the first result ending in .png or .jpg, with case-sensitive matching; for
     * ["a.json", "b.JPG", "c.png"] it gives c.png. It returns null when results is null, empty or
     * has no match.
     */
    fun findResultImage(): String? {
        return this.results?.firstOrNull { it.endsWith(".png") || it.endsWith(".jpg") }
    }
}
