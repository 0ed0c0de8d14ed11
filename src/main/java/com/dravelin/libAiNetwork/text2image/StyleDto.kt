/*
 * Gson model of a style: its id, its name, localized titles keyed by string, and a thumbnail URL.
 * The snake_case JSON keys map onto private fields.
 */
package com.dravelin.libAiNetwork.text2image

import com.google.gson.annotations.SerializedName

data class StyleDto(
        @SerializedName("id")
        private val styleId: String,

        @SerializedName("name")
        private val styleName: String,

        @SerializedName("localized_titles")
        private val localizedTitles: Map<String, String>,

        @SerializedName("thumbnail_url")
        private val thumbnailUrl: String
)
