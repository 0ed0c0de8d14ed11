/*
 * Holds the integer category ids for each of eight segmentation groups, which Gson fills from the
 * JSON keys named in each SerializedName annotation.
 */
package com.dravelin.libSegmentation.model

import com.google.gson.annotations.SerializedName

data class MaskDefinition(
    @SerializedName("People") val people: List<Int>,
    @SerializedName("Vehicle") val vehicles: List<Int>,
    @SerializedName("Other") val others: List<Int>,
    @SerializedName("Animal") val animals: List<Int>,
    @SerializedName("Object") val objects: List<Int>,
    @SerializedName("Water") val water: List<Int>,
    @SerializedName("Greenery") val greenery: List<Int>,
    @SerializedName("Sky") val sky: List<Int>
)
