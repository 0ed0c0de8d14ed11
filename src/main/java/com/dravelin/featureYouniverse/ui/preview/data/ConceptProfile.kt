/*
 * One selectable concept profile: a user's stored profile with concept id, image and gender, or
 * the create-new option.
 */
package com.dravelin.featureYouniverse.ui.preview.data

import com.dravelin.libAiNetwork.model.ConceptType

internal sealed class ConceptProfile {
    data class UserProfile(
        val conceptId: String,
        val imageUri: String,
        val gender: ConceptType,
    ) : ConceptProfile()

    object NewProfile : ConceptProfile()
}
