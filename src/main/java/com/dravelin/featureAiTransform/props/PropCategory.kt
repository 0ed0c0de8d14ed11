/*
 * Gson model of one props category: its id, its title and a list of item id strings.
 */
package com.dravelin.featureAiTransform.props

import com.google.gson.annotations.SerializedName

data class PropCategory(
        @SerializedName("id")
        val id: String,
        @SerializedName("itemIDs")
        val itemIDs: List<String>,
        @SerializedName("title")
        val title: String
)
