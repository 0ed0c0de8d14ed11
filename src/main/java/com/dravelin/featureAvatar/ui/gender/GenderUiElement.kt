/*
 * A gender choice, made Parcelable so it can be kept in SavedStateHandle.
 */
package com.dravelin.featureAvatar.ui.gender

import android.os.Parcelable
import com.dravelin.libAiNetwork.model.ConceptType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenderUiElement(
    val type: ConceptType,
    val text: String,
) : Parcelable
