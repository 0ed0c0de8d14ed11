/*
 * One row in the profile picker: the profile, its image, title resource and whether it is
 * selected.
 */
package com.dravelin.featureYouniverse.ui.preview.data

import androidx.annotation.StringRes

internal data class ConceptUserProfileUiModel(
    val conceptProfile: ConceptProfile,
    val image: ConceptProfileImage,
    @StringRes val title: Int,
    val selected: Boolean
)
