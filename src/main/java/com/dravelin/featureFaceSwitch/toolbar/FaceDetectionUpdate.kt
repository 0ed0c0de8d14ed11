/*
 * Builds a state reducer that stores the analysed bitmap and its detected faces, preselects the
 * first sorted face and requests the all-faces highlight.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.graphics.Bitmap
import com.dravelin.libFaceDetection.usecase.FaceDetectionModel

/**
 * The model needs at least one face, because first() throws when sortedFaces is empty.
 */
internal fun faceDetectionUpdate(
    model: FaceDetectionModel,
    bitmap: Bitmap
): (FaceSwitchFeatureViewModel.State) -> FaceSwitchFeatureViewModel.State = {
    it.copy(
        originalImage = bitmap,
        selectedTargetFace = model.sortedFaces.first(),
        targetFaces = model.faces.toSet(),
        highlightAllRequestedAt = System.currentTimeMillis()
    )
}
