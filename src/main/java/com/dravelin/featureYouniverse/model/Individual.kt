/*
 * Holds image Uris, a ConceptType gender and an isDnd flag; @Parcelize generates its Parcelable
 * code.
 */
package com.dravelin.featureYouniverse.model

import android.net.Uri
import android.os.Parcelable
import com.dravelin.libAiNetwork.model.ConceptType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Individual(
    val images: List<Uri>,
    val gender: ConceptType,
    val isDnd: Boolean
) : Parcelable
