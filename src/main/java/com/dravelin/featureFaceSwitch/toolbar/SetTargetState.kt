/*
 * State reducer that installs a detection result: the bitmap, every available face, and the first
 * sorted face as the selection, stamping lastChanged.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.graphics.Bitmap
import com.dravelin.featureFaceSwitch.models.FaceDetectionModel

internal class SetTargetState(
    private val faceDetectionModel: FaceDetectionModel, private val bitmap: Bitmap
) : (FaceSwitchToolbarUseCase.State) -> FaceSwitchToolbarUseCase.State {

    override fun invoke(currentState: FaceSwitchToolbarUseCase.State): FaceSwitchToolbarUseCase.State {
        // first() throws when sortedFaces is empty, so at least one face is needed.
        val selectedFace = faceDetectionModel.sortedFaces.first()
        val allFaces = faceDetectionModel.availableFaces.toSet()
        return currentState.copy(
            bitmap = bitmap, selectedFace = selectedFace, faces = allFaces, lastChanged = System.currentTimeMillis()
        )
    }
}
