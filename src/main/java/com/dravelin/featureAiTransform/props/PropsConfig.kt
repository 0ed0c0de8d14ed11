/*
 * Gson root of the remote props config: the category list and, under the JSON key items, the prop
 * items.
 */
package com.dravelin.featureAiTransform.props

import com.google.gson.annotations.SerializedName

data class PropsConfig(
        @SerializedName("categories")
        val categories: List<PropCategory>,
        @SerializedName("items")
        val propItems: List<PropItem>
)
