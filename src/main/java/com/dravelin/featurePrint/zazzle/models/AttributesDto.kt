package com.dravelin.featurePrint.zazzle.models

import com.google.gson.annotations.SerializedName

/** What Zazzle answers about an uploaded design: its image id. */
data class AttributesDto(
    @SerializedName("id")
    val id: String
)
