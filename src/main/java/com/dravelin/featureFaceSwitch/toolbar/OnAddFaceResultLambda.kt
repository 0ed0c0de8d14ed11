/*
 * State reducer that adds the face detection model's sortedFaces to the state's sourceFaces and
 * leaves every other field unchanged.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel.State
import com.dravelin.libFaceDetection.usecase.FaceDetectionModel

internal class OnAddFaceResultLambda(
    private val viewModel: FaceSwitchFeatureViewModel,
    private val faceDetectionModel: FaceDetectionModel
) : (State) -> State {

    override operator fun invoke(state: State): State {
        return state.copy(
            sourceFaces = state.sourceFaces + faceDetectionModel.sortedFaces
        )
    }
}
