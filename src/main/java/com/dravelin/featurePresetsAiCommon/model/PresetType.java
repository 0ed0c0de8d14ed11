/*
 * In Gson JSON, PRO is written and read as "Pro" and FREE as "Free".
 */
package com.dravelin.featurePresetsAiCommon.model;

import com.google.gson.annotations.SerializedName;

public enum PresetType {
   @SerializedName("Pro")
   PRO,
   @SerializedName("Free")
   FREE;
}
