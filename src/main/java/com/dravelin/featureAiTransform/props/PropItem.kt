/*
 * Gson model of one prop: its id and three remote paths; PropsFactory appends two of them to its
 * base URL to fetch masks.
 */
package com.dravelin.featureAiTransform.props

import com.google.gson.annotations.SerializedName

data class PropItem(
        @SerializedName("displayMaskRemotePath")
        val displayMaskRemotePath: String,
        @SerializedName("iconRemotePath")
        val iconRemotePath: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("uploadMaskRemotePath")
        val uploadMaskRemotePath: String
)
