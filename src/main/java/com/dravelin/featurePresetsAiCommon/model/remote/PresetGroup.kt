package com.dravelin.featurePresetsAiCommon.model.remote

import com.google.gson.annotations.SerializedName

/**
 * Class used for parsing a remote preset group.
 */
@Deprecated("")
data class PresetGroup(
    @SerializedName("name")
    val name: String,
    @SerializedName("presets")
    val presets: List<Preset>

)
