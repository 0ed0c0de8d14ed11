/*
 * Reads the layer's texture as a bitmap on the rendering dispatcher, detects faces, and after two
 * guard checks hands the faces to the overlay use case and starts watching its overlay flow.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libRender.texture.readBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Loads the current layer's bitmap, detects its faces and, if they are usable, makes them the overlay target.
internal suspend fun FaceSwitchToolbarUseCase.setTarget(scope: CoroutineScope) {
        val originalBitmap = withContext(dispatchers.rendering()) {
            textureManager.getTexture(currentLayer().textureKey).texture.readBitmap()
        }
        val faceEntity = faceSwitchUseCase.detectFaces(originalBitmap)
        val facesList = faceEntity.faces
        // A true result from either guard ends the call before any overlay state changes.
        if (handleNoFaces(facesList)) return

        if (handleTooSmall(originalBitmap)) return

        overlayFacesUseCase.forLayerId = currentLayer().layerId
        overlayFacesUseCase.targetFaces = facesList
        setupAction(setTargetAction(faceEntity, originalBitmap))
        loadingIndicator.setLoading(this, false)

        // Launched in the caller's scope, so this function returns without waiting on the flow.
        scope.launch {
            overlayFacesUseCase.overlayFaces.u()
                .h { onOverlayFacesChanged(it) }
        }
}
