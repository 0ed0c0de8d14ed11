/*
 * Gson-mapped record of a title and an image name.
 */
package com.dravelin.libFilter

import com.google.gson.annotations.SerializedName

internal data class Metadata(
    @SerializedName("title") private val title: String,
    @SerializedName("imageName") private val imageName: String
)
