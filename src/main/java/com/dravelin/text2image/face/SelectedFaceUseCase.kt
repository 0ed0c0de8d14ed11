/*
 * Stores the given face's uuid as the selected id in the shared state, then publishes the change.
 */
package com.dravelin.text2image.face

import com.dravelin.text2image.TextToImageState

import javax.inject.Inject

class SelectedFaceUseCase @Inject constructor(
    private val state: TextToImageState,
) {
    fun selectFace(face: FacesUiModel.Faces.Face) {
        state.selectedFaceId = face.uuid
        state.publishState()
    }
}
