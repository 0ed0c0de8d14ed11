/*
 * Returns a copy of the given state whose addedFaceIds are the use case's current addedFaceIds
 * plus the model's face id. All other fields are kept from the given state.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureFaceSwitch.models.FaceDetectionModel

internal class FaceSwitchToolbarUseCaseOnAddFaceResult2(
    private val useCase: FaceSwitchToolbarUseCase,
    private val model: FaceDetectionModel
) : (FaceSwitchToolbarUseCase.State) -> FaceSwitchToolbarUseCase.State {

    override fun invoke(state: FaceSwitchToolbarUseCase.State): FaceSwitchToolbarUseCase.State =
        state.copy(addedFaceIds = useCase.currentState.addedFaceIds + model.faceId)
}
