/*
 * Maps a ConceptProfile to the row model shown in a profile picker, passing the caller's selection
 * flag through unchanged.
 */
package com.dravelin.featureAvatar.ui.packPreview.data

import com.dravelin.featureAvatar.R

internal fun ConceptProfile.toUiModel(selected: Boolean): ConceptUserProfileUiModel =
    when (this) {
        ConceptProfile.NewProfile -> {
            ConceptUserProfileUiModel(
                conceptProfile = this,
                image = ConceptProfileImage.DrawableImage(),
                title = R.string.new_profile,
                selected = selected
            )
        }
        is ConceptProfile.UserProfile -> {
            // A user profile with no image URI falls back to the same new_profile drawable the
            // placeholder uses, so the two rows differ only in their titles.
            val image = imageUri?.let { uri ->
                ConceptProfileImage.UriImage(imageUri = uri)
            } ?: ConceptProfileImage.DrawableImage()
            ConceptUserProfileUiModel(
                conceptProfile = this,
                image = image,
                title = R.string.avatar_concept_profile_title,
                selected = selected
            )
        }
    }
