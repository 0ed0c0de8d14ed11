/*
 * Gson shape of the stored concept profile. SerializedName pins the JSON keys, so renaming a
 * property does not break entries that were already saved.
 */
package com.dravelin.featureYouniverse.ui.preview

import com.google.gson.annotations.SerializedName
import com.dravelin.libAiNetwork.model.ConceptType

data class UserProfileDto(
    @SerializedName("userId") val userId: String,
    @SerializedName("conceptId") val conceptId: String,
    @SerializedName("imageFile") val imageFile: String,
    @SerializedName("gender") val gender: ConceptType
)
