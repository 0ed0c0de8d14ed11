/*
 * Stores AI-generated background images as textures and records each one as an undoable edit of
 * the selected layer. saveTextures writes the response image to a JPG file and exports it as a
 * texture. It then calls createNewSnapshot, which caches the texture id by scene, adds an undo
 * step and overwrites the selected layer. Finally it renders a thumbnail on the render engine's
 * dispatcher and passes it to the caller. The results cache and the texture group id are shared
 * across calls: reset clears the cache and picks a new group id, while resetTextures clears the
 * cache and preloads the current group.
 */
package com.dravelin.featureCutout.ai

import android.graphics.Bitmap
import androidx.core.net.toFile
import com.dravelin.featurePresetsAiCommon.PresetsResultsCache
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libRender.texture.toSize
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class CommonFetchUseCase @Inject constructor(
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager,
    private val fileHandler: FileHandler,
    private val uuidProvider: UUIDProvider,
    private val projectState: ProjectState,
) {
    /**
     * Maps a scene id to its result texture id; entries are added by createNewSnapshot and read by
     * getCachedResult.
     */
    private var presetsResultsCache = PresetsResultsCache<String>()
    /**
     * Group id passed to the texture manager; only reset replaces it.
     */
    private var textureGroupId = uuidProvider.randomUUID().toString()


    suspend fun createNewSnapshot(textureId: String, layer: Layer, sceneId: String) {
        val texture = textureManager.loadTexture(textureId)

        // The copy points at the new texture, takes its measured size and carries no processors.
        val layerCopy = layer.copy(
            textureUuid = textureId,
            properties = layer.properties.copy(textureSize = texture.texture.toSize()),
            processors = emptyList(),
        )

        // Intensity is null here and in getCachedResult, so the two keys match on scene id alone.
        val cacheKey = SceneAndIntensity(sceneId, intensity = null)
        presetsResultsCache[cacheKey] = textureId

        val snapshot = AiBackgroundReplaceSnapshot(sceneId)
        projectState.addUndoStep("Apply background", snapshot)
        // Canvas follows the texture size only when the project has a single layer; with two or
        // more layers it keeps its size.
        if (projectState.getCurrentLayers().size == 1) {
            projectState.setCanvasSize(texture.size)
        }
        projectState.overwriteSelectedLayer(layerCopy, snapshot = snapshot)
    }


    fun getCachedResult(itemId: String): String? {
        val cacheKey = SceneAndIntensity(itemId, intensity = null)
        return presetsResultsCache.getCachedPreset(cacheKey)
    }

    suspend fun resetTextures(inputUuid: String?) {
        synchronized(presetsResultsCache) {
            presetsResultsCache.clear()
        }
        // A null input skips the copy, but the group is still preloaded.
        inputUuid?.let { textureManager.copyTexture(it, textureGroupId) }
        textureManager.preloadTexture(textureGroupId)
    }

    fun reset() {
        synchronized(presetsResultsCache) {
            presetsResultsCache.clear()
        }
        textureGroupId = uuidProvider.randomUUID().toString()
    }

    suspend fun saveTextures(
        success: NetworkResponse.Success<AiFeatureResult>,
        layer: Layer,
        sceneId: String,
        onThumbnail: (String, Bitmap) -> Unit
    ) {
        // The `!!` throws if the success response holds no value.
        val file = fileHandler.saveToFile(success.value!!.imageData, FileHandler.MediaType.JPG).toFile()
        val textureId = uuidProvider.randomUUID().toString()
        textureManager.exportTexture(file, textureId)
        textureManager.renameTexture(textureId, textureGroupId)

        createNewSnapshot(textureId, layer, sceneId)

        // Bitmap conversion runs on the render engine's dispatcher, and the thumbnail is passed on
        // under the scene id.
        val thumbnail = withContext(renderEngine.getDispatcher()) {
            textureManager.loadTexture(textureId).texture.toBitmap()
        }
        onThumbnail(sceneId, thumbnail)
    }
}
