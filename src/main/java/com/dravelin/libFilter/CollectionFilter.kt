/*
 * Gson model for the preset collection JSON: a metadata block plus the list of filter entries.
 */
package com.dravelin.libFilter

import com.google.gson.annotations.SerializedName

internal data class CollectionFilter(
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("collection")
    val collection: List<CollectionFilterItem>
)
