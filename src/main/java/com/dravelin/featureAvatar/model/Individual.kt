/*
 * Pairs image Uris with a ConceptType; @Parcelize generates the Parcelable implementation.
 */
package com.dravelin.featureAvatar.model

import android.net.Uri
import android.os.Parcelable
import com.dravelin.libAiNetwork.model.ConceptType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Individual(val images: List<Uri>, val gender: ConceptType) : Parcelable
