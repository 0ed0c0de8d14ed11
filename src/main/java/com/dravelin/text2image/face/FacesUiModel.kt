/*
 * UI state for choosing a face: either a list of faces, each with a label and a selection flag, or
 * the NoFaces singleton.
 */
package com.dravelin.text2image.face

import android.graphics.Bitmap

sealed interface FacesUiModel {

    data class Faces(val faces: List<Face>) :
        FacesUiModel {
        data class Face(
            val uuid: String,
            val bitmap: Bitmap,
            val label: String,
            val isSelected: Boolean
        )
    }

    object NoFaces : FacesUiModel
}
