/*
 * Builds the request body for an upload location, defaulting to jpg input and PUT.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class UploadLocationRequest(
    @SerializedName("input_type") val inputType: String = "jpg",
    @SerializedName("full_name") val inputMethod: String = "PUT"
)
