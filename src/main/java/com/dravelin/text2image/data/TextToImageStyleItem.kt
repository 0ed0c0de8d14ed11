/*
 * Gson model of one style entry; each field is read from the snake_case JSON key in its
 * annotation, and the titles and thumbnail URLs are parsed into nested objects.
 */
package com.dravelin.text2image.data

import com.google.gson.annotations.SerializedName

data class TextToImageStyleItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("localized_titles") val localizedTitles: LocalizedTitles,
    @SerializedName("thumbnail_urls") val thumbnailUrls: ThumbnailUrls,
    @SerializedName("prompt_template") val promptTemplate: String,
    @SerializedName("model_type") val modelType: String,
)
