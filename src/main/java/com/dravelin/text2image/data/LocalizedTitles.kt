/*
 * Gson model holding one string, mapped from the JSON key "en".
 */
package com.dravelin.text2image.data

import com.google.gson.annotations.SerializedName

data class LocalizedTitles(
    @SerializedName("en") val en: String
)
