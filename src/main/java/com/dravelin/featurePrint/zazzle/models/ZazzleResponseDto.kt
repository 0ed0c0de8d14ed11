/*
 * Top-level Gson model of the upload response, holding its children list.
 */
package com.dravelin.featurePrint.zazzle.models

import com.google.gson.annotations.SerializedName

data class ZazzleResponseDto(
    @SerializedName("children")
    val children: List<ChildrenDto>
)
