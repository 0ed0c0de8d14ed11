/*
 * Builds a replacement for the selected layer from an image URI. It copies the image into a file
 * named by a fresh UUID, loads that file as a texture under the same UUID, and copies the selected
 * layer with the new texture, its size and no sub-layers. updateLayer wraps getNewLayer and writes
 * the result back into project state.
 */
package com.dravelin.featureAiTransform.usecases

import android.net.Uri

import com.dravelin.libRender.TextureManager
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider

import java.io.IOException

import javax.inject.Inject

class AiTransformReplaceLayerUseCase @Inject constructor(
    private val textureManager: TextureManager,
    private val fileHandler: FileHandler,
    private val uuidProvider: UUIDProvider,
    private val projectState: ProjectState,
) {

    /**
     * @param imageUri: Points to texture that will replace active layer's texture
     * @return A copy of currently selected layer that uses imageUri's texture instead of the current one
     */
    suspend fun getNewLayer(imageUri: Uri): Layer {
        val textureUuid = uuidProvider.randomUUID().toString()
        // The same UUID names both the copied file and the texture, so getTextureInfo finds the
        // texture that was just exported.
        val outputFile = fileHandler.copyUriToFile(imageUri.toString(), textureUuid)

        // Load texture
        textureManager.exportTexture(outputFile, textureUuid)
        val textureInfo = textureManager.getTextureInfo(textureUuid)

        // The selection is checked only after the copy and export, so with no selected layer those
        // have already run when error throws IllegalStateException.
        val currentActiveLayer = projectState.selectedLayer ?: error("Can't replace layer when none are selected")

        val properties = currentActiveLayer.properties.copy(textureSize = textureInfo.size)

        // Sub-layers are dropped, so the new layer shows only the new texture.
        return currentActiveLayer.copy(subLayers = emptyList(), textureUuid = textureUuid, properties = properties)
    }

    suspend fun updateLayer(uri: Uri): Result<Unit> {
        return try {
            val newLayer = getNewLayer(uri)
            projectState.overwriteSelectedLayer(newLayer, "ai transform results")
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

}
