/*
 * Gson model for one entry in the upload response's children list.
 */
package com.dravelin.featurePrint.zazzle.models

import com.google.gson.annotations.SerializedName

data class ChildrenDto(
    @SerializedName("attributes")
    val attributes: AttributesDto
)
