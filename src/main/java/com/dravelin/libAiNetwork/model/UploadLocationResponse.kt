/*
 * Parses an upload location reply into the URL to upload to and a file id.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class UploadLocationResponse(
    @SerializedName("upload_url") var uploadUrl: String,
    @SerializedName("file_id") var fileId: String
)
