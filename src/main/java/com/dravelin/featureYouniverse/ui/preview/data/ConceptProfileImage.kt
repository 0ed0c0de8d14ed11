/*
 * How a profile picture is supplied: an image URI, or a drawable resource that defaults to
 * circle_generate_photo.
 */
package com.dravelin.featureYouniverse.ui.preview.data

import androidx.annotation.DrawableRes
import com.dravelin.featureYouniverse.R

internal sealed interface ConceptProfileImage {
    data class UriImage(val imageUri: String) : ConceptProfileImage
    data class DrawableImage(@DrawableRes val imageRes: Int = R.drawable.circle_generate_photo) :
        ConceptProfileImage
}
