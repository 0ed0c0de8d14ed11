/*
 * Four-level safety rating that Gson parses from the exact uppercase names, and Gson yields null
 * for any other string.
 */
package com.dravelin.libAiNetwork.model;

import com.google.gson.annotations.SerializedName;

public enum ClipResult {
    @SerializedName(value = "VERY_LIKELY_UNSAFE")
    VERY_LIKELY_UNSAFE,
    @SerializedName(value = "LIKELY_UNSAFE")
    LIKELY_UNSAFE,
    @SerializedName(value = "LIKELY_SAFE")
    LIKELY_SAFE,
    @SerializedName(value = "VERY_LIKELY_SAFE")
    VERY_LIKELY_SAFE
}
