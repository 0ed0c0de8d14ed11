/*
 * Separates the new-profile placeholder from an existing profile, which carries its concept id, an
 * optional image and a gender.
 */
package com.dravelin.featureAvatar.ui.packPreview.data

import com.dravelin.libAiNetwork.model.ConceptType

sealed class ConceptProfile {

    object NewProfile : ConceptProfile()

    data class UserProfile(
        val conceptId: String,
        val imageUri: String?,
        val gender: ConceptType
    ) : ConceptProfile()
}
