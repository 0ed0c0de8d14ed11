/*
 * Gson model holding three thumbnail URL strings, under the keys x1, x2 and x3.
 */
package com.dravelin.text2image.data

import com.google.gson.annotations.SerializedName

data class ThumbnailUrls(
    @SerializedName("x1") val x1: String,
    @SerializedName("x2") val x2: String,
    @SerializedName("x3") val x3: String
)
