/*
 * Deprecated Gson model for a list of packs, where each Pack holds its id, name, title, item
 * count, concept types, categories and enabled flag.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class BundlesGetPacksResponse(
    @SerializedName("packs")
    val packs: List<Pack>
) {
    /**
     * conceptTypes is a list of lists, one level deeper than types, and each is read from its own
     * JSON key.
     */
    data class Pack(
        @SerializedName("pack_id")
        val packId: String,
        @SerializedName("pack_name")
        val packName: String,
        @SerializedName("localized_title")
        val localizedTitle: LocalizedTitle,
        @SerializedName("number_of_items")
        val numberOfItems: Int,
        @SerializedName("concept_types")
        val conceptTypes: List<List<BundlesConceptType>>,
        @SerializedName("types")
        val types: List<BundlesConceptType>,
        @SerializedName("categories")
        val categories: List<String>,
        @SerializedName("enabled")
        val enabled: Boolean
    ){
        /**
         * Only the en key is read, so a missing English title arrives as null.
         */
        data class LocalizedTitle(
            @SerializedName("en")
            val en: String?
        )
    }
}
