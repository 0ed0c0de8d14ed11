/*
 * Clears the texture group of the project's target layer, passing null when there is no target
 * layer.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal class ClearTextureGroupAction(
    private val viewModel: FaceSwitchFeatureViewModel
) {

    suspend fun run() {
        viewModel.updateProjectUseCase.clearTextureGroup(viewModel.projectState.targetLayer?.textureUuid)
    }
}
