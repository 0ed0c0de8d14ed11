/*
 * Pairs a ConceptType with display text; @Parcelize generates the Parcelable code so it can go in
 * Bundles.
 */
package com.dravelin.featureYouniverse.model

import android.os.Parcelable
import com.dravelin.libAiNetwork.model.ConceptType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenderUiElement(
    val type: ConceptType,
    val text: String
) : Parcelable
