/*
 * Gson model holding the upload_urls array and the samples_id string.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName
import java.util.Arrays

data class GetSamplesResponse(
    @SerializedName("upload_urls")
    val uploadUris: Array<String>,
    @SerializedName("samples_id")
    val samplesId: String
) {
    /**
     * Arrays.toString prints the URLs themselves, while an array's own toString gives only its
     * type and hash.
     */
    override fun toString(): String {
        return "GetSamplesResponse(uploadUris=${Arrays.toString(uploadUris)}, samplesId=$samplesId)"
    }
}
