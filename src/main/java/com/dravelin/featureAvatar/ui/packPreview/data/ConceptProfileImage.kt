/*
 * Holds a profile picture either as a URI string or as a drawable resource that defaults to
 * new_profile.
 */
package com.dravelin.featureAvatar.ui.packPreview.data

import androidx.annotation.DrawableRes
import com.dravelin.featureAvatar.R

sealed interface ConceptProfileImage {
    data class UriImage(val imageUri: String) : ConceptProfileImage
    data class DrawableImage(@DrawableRes val imageRes: Int = R.drawable.new_profile) :
        ConceptProfileImage
}
