/*
 * Gson model of a results response: a list of jobs, each holding packs, each holding result
 * images. SerializedName maps the snake_case JSON keys onto these properties.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GetResultsResponse(
    @SerializedName("jobs")
    val jobs: List<CompletedJob>
) {
    data class CompletedJob(
        @SerializedName("job_id")
        val jobId: String,
        @SerializedName("packs")
        val packs: List<CompletedPack>
    ) {
        data class CompletedPack(
            @SerializedName("pack_id")
            val packId: String,
            @SerializedName("results")
            val results: List<Image>
        ) {
            /**
             * The JSON keys result_id and result_url are read into imageId and imageUrl.
             */
            data class Image(
                @SerializedName("result_id")
                val imageId: String,
                @SerializedName("result_url")
                val imageUrl: String
            )
        }
    }
}
