/*
 * Gson model of a nested result tree: the jobs array holds jobs, each job holds packs keyed by
 * pack_id, and each pack holds image entries whose result_url becomes imageUrl.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GetBundleResultsResponse(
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
             * Only imageUrl is public; Gson still fills the private imageId because it sets fields
             * directly.
             */
            data class Image(
                @SerializedName("result_id")
                private val imageId: String,
                @SerializedName("result_url")
                val imageUrl: String
            )
        }
    }
}
