/*
 * Gson reads the JSON string dnd_paramount_collab as DND_PARAMOUNT, the only constant in this
 * enum.
 */
package com.dravelin.libAiNetwork.model;

import com.google.gson.annotations.SerializedName;

public enum Category {
    @SerializedName(value = "dnd_paramount_collab")
    DND_PARAMOUNT,
}
