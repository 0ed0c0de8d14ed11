/*
 * One row of the profile picker, holding its source profile, picture, title resource and selection
 * state.
 */
package com.dravelin.featureAvatar.ui.packPreview.data

import androidx.annotation.StringRes

data class ConceptUserProfileUiModel(
    val conceptProfile: ConceptProfile,
    val image: ConceptProfileImage,
    @StringRes val title: Int,
    val selected: Boolean
)
