/*
 * Deprecated Gson enum whose JSON names match the constant names, with newType translating each
 * constant to ConceptType.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
enum class BundlesConceptType {
    @SerializedName("PERSON") PERSON,
    @SerializedName("MAN") MAN,
    @SerializedName("WOMAN") WOMAN,
    @SerializedName("DOG") DOG,
    @SerializedName("CAT") CAT,
    @SerializedName("OBJECT") OBJECT;

    /**
     * Only PERSON, MAN and WOMAN have a ConceptType counterpart; DOG, CAT and OBJECT give null, so
     * callers must handle the missing mapping.
     */
    val newType: ConceptType? by lazy {
        when (this) {
            BundlesConceptType.PERSON -> ConceptType.PERSON
            BundlesConceptType.MAN -> ConceptType.MAN
            BundlesConceptType.WOMAN -> ConceptType.WOMAN
            BundlesConceptType.DOG -> null
            BundlesConceptType.CAT -> null
            BundlesConceptType.OBJECT -> null
        }
    }
}
