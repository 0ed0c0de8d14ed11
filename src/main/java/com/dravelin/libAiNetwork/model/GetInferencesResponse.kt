/*
 * Gson model of an inferences response: each Inference carries its generation id and a list of
 * Result entries, and each Result records its pack, concept, status, optional URL, creation time
 * and media type.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GetInferencesResponse(
    @SerializedName("inferences")
    val inferences: List<Inference>
) {
    data class Inference(
        @SerializedName("generation_id")
        private val generationId: String,
        @SerializedName("results")
        val results: List<Result>
    ) {
        enum class MediaType {
            @SerializedName("IMAGE")
            Image,
            @SerializedName("VOICE")
            Voice
        }

        /**
         * resultUrl and mediaType are nullable and may be missing from the JSON; each result also
         * gets its own generationId, alongside the one on the enclosing Inference.
         */
        data class Result(
            @SerializedName("result_id")
            private val resultId: String,
            @SerializedName("pack_id")
            val packId: String,
            @SerializedName("generation_id")
            private val generationId: String,
            @SerializedName("concept_id")
            val conceptId: String,
            @SerializedName("status")
            val status: StatusResponse,
            @SerializedName("result_url")
            val resultUrl: String?,
            @SerializedName("created_at")
            val createdAt: Long,
            @SerializedName("media_type")
            private val mediaType: MediaType?
        ) {
            override fun toString(): String {
                return "Result(" +
                        "resultId=$resultId, " +
                        "packId=$packId, " +
                        "generationId=$generationId, " +
                        "conceptId=$conceptId, " +
                        "status=$status, " +
                        "resultUrl=$resultUrl, " +
                        "createdAt=$createdAt, " +
                        "mediaType=$mediaType" +
                        ")"
            }
        }
    }
}
