/*
 * Builds editor face-swap navigation directions from the project id, the tag "faceswap.swap", the
 * state holder's layer id as a string, true and 1. It then sends them to the use case's channel,
 * wrapped with the project id as a fragment navigation request.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureEditor.EditorFragmentDirections
import com.dravelin.photoleap.featureToolbar.action.FragmentLauncherTrait

import kotlinx.coroutines.CoroutineScope

internal class FaceSwitchToolbarUseCaseLaunchImagePicker1(
    private val useCase: FaceSwitchToolbarUseCase,
    private val projectId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val navigationDirections = EditorFragmentDirections.faceSwapDirections(
            projectId,
            "faceswap.swap",
            useCase.stateHolder.layerId.toString(),
            true,
            1
        )
        // Channel send can suspend, so this block may wait here until the channel accepts the
        // event.
        useCase.channel.send(FragmentLauncherTrait.FragmentNavigationDirections(projectId, navigationDirections))
    }
}
