/*
 * Root of the styles config JSON, holding every style category.
 */
package com.dravelin.text2image.style

import com.google.gson.annotations.SerializedName

data class StylesDto(
    @SerializedName("categories") val categories: List<CategoryDto>,
)
