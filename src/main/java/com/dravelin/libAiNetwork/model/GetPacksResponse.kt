/*
 * Gson model of a packs list; each Pack carries an id, name, tags and ConceptType values, and only
 * packId and conceptTypes are readable from outside.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

data class GetPacksResponse(
    @SerializedName("packs")
    val packs: List<Pack>
) {
    data class Pack(
        @SerializedName("pack_id")
        val packId: String,
        @SerializedName("pack_name")
        private val packName: String,
        @SerializedName("tags")
        private val tags: List<String>,
        @SerializedName("concept_types")
        val conceptTypes: List<ConceptType>
    ) {
        /**
         * Prints all four fields, including the private name and tags.
         */
        override fun toString(): String {
            return "Pack(" +
                    "packId=$packId, " +
                    "packName=$packName, " +
                    "tags=$tags, " +
                    "conceptTypes=$conceptTypes" +
                    ")"
        }
    }
}
