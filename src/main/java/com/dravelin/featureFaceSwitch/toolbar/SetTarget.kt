/*
 * Reads the selected layer's texture as a bitmap and extracts faces from it, stopping early if
 * hasNoFaces or checkNsfw returns true. Otherwise it stores the layer id as the selected asset,
 * switches state to TARGET with the face images, faces and masks, and clears loading. It then
 * keeps suspending while collecting overlay events and history movements.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libRender.texture.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.setTarget(viewModel: FaceSwitchFeatureViewModel) {

    // Texture loading and bitmap readback both run on the render engine's dispatcher. Only the
    // finished bitmap leaves that context.
    val targetBitmap = withContext(viewModel.renderEngine.dispatcher()) {
        viewModel.textureManager
            .loadTexture(viewModel.requireSelectedLayer().textureName)
            .texture
            .toBitmap()
    }
    val extractResult = viewModel.faceSwitchUseCase.extractFaces(targetBitmap)
    // Both early returns skip the state update and the loading reset below.
    if (viewModel.hasNoFaces(extractResult.faces)) return
    if (viewModel.checkNsfw(targetBitmap)) {
        return
    }
    viewModel.overlayFacesUseCase.selectedAssetId = viewModel.requireSelectedLayer().id
    viewModel.updateState {
        it.copy(
            state = FaceSwitchState.TARGET,
            inputLists = FaceSwitchInputLists(
                targetPictures = extractResult.faces.map { face -> face.originalImage },
                targetFaces = extractResult.faces,
                targetMaskAssets = extractResult.faceMasks
            )
        )
    }
    viewModel.loadingUseCase.setIsLoadingForKey(viewModel, false)

    // This collector runs in a child coroutine so that it proceeds alongside the movementState
    // collection below, which suspends this function.
    launch {
        viewModel.overlayFacesUseCase.eventChannel.receiveAsFlow().collectLatest { event ->
            viewModel.updateState {
                it.copy(
                    selectedFaceId = null
                )
            }
        }
    }

    // Restore the selected face from the history snapshot on undo/redo
    viewModel.projectState
        .movementState
        .collectLatest { state ->
            viewModel.updateState {
                // A toolData value that is not a snapshot casts to null, which clears
                // selectedTargetFace.
                val data = state.toolData as? FaceSwitchSelectedFaceSnapshot
                it.copy(
                    selectedTargetFace = data?.face
                )
            }
        }
}
