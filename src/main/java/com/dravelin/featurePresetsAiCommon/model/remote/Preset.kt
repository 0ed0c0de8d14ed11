package com.dravelin.featurePresetsAiCommon.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Class used for parsing a remote preset.
 */
@Deprecated("")
data class Preset(
    @SerializedName("id")
    val id: String,
    @SerializedName("backend_properties")
    val backendProperties: String,
    @SerializedName("client_properties")
    val clientProperties: ClientProperties
)
