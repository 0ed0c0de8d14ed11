/*
 * Concept subject type parsed by Gson, and each constant is paired with its BundlesConceptType
 * counterpart.
 */
package com.dravelin.libAiNetwork.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public enum ConceptType {
    @SerializedName(value = "PERSON")
    PERSON(BundlesConceptType.PERSON),

    /**
     * The wire value MALE maps to MAN, and FEMALE maps to WOMAN, so JSON must use the serialized
     * names.
     */
    @SerializedName(value = "MALE")
    MAN(BundlesConceptType.MAN),

    @SerializedName(value = "FEMALE")
    WOMAN(BundlesConceptType.WOMAN);

    @NotNull
    public final BundlesConceptType bundlesConceptType;

    ConceptType(@NotNull BundlesConceptType bundlesConceptType) {
        this.bundlesConceptType = bundlesConceptType;
    }
}
