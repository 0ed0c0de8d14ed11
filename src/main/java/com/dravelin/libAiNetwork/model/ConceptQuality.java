/*
 * Quality choice mapped by Gson, with wire names that match the constant names exactly.
 */
package com.dravelin.libAiNetwork.model;

import com.google.gson.annotations.SerializedName;

public enum ConceptQuality {
    @SerializedName(value = "FAST")
    FAST,
    @SerializedName(value = "HIGH_QUALITY")
    HIGH_QUALITY
}
