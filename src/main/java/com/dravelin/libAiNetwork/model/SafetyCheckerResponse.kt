/*
 * Parses a safety check reply in which both the suitability flag and the ClipResult may be null.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class SafetyCheckerResponse(
    @SerializedName("is_suitable") var isSuitable: Boolean?,
    @SerializedName("clip_result") var clipResult: ClipResult?
)
