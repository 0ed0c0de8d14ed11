/*
 * Generation model choice, and Gson matches the JSON strings exactly to these constant names.
 */
package com.dravelin.libAiNetwork.model;

import com.google.gson.annotations.SerializedName;

public enum ModelType {
    @SerializedName(value = "GENERAL_V1")
    GENERAL_V1,
    @SerializedName(value ="PHOTOREALISTIC_V1")
    PHOTOREALISTIC_V1
}
