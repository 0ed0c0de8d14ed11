/*
 * Turns an AI filter network result into a stored texture, optionally stamps watermarks on it, and
 * applies it to the selected layer as an undoable project change. saveTexture is the entry point.
 * It writes the response bytes to a JPG file and registers a texture under a fresh UUID. When
 * watermarks are given it swaps in a watermarked copy, then calls createNewSnapshot and finally
 * emits the rendered bitmap on fetchResultFlow. Bitmap reads run on the render engine's
 * dispatcher.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.net.Uri
import androidx.core.net.toFile
import com.dravelin.export.store.WaterMarkOnBitmapGenerator
import com.dravelin.featurePresetsAiCommon.PresetsResultsCache
import com.dravelin.featurePresetsAiCommon.SceneAndIntensity
import com.dravelin.featurePresetsAiCommon.editorToolbar.AiFilterSnapshot
import com.dravelin.featurePresetsAiCommon.model.Watermark
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libRender.texture.toSize
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

class AiFilterFetchHelper @Inject constructor(
    private val textureManager: TextureManager,

    val uuidProvider: UUIDProvider,
    private val fileHandler: FileHandler,
    private val projectState: ProjectState,
    private val renderEngine: PLRenderEngine,
    private val waterMarkOnBitmapGenerator: WaterMarkOnBitmapGenerator

) {
    /**
     * Generated once per helper, and every texture this helper exports is passed to renameTexture
     * with this same value.
     */
    private val instanceId: String = uuidProvider.randomUUID().toString()
    /**
     * Keyed by scene and intensity; createNewSnapshot checks whether it is empty before inserting
     * to decide whether to record an undo step.
     */
    internal val presetsResultsCache = PresetsResultsCache<String>()

    // Maps each watermarked texture id to the id of the texture it was made from.
    val sceneNamesByTextureId = mutableMapOf<String, String>()
    /**
     * With two extra buffer slots and DROP_OLDEST, emit never suspends; a slow collector loses the
     * oldest pending results, and there is no replay for late subscribers.
     */
    val fetchResultFlow =
        MutableSharedFlow<AiFilterFetchUseCase.FetchResult>(
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )


    private suspend fun createWatermarkedTextureIfNeeded(
        watermarks: List<Watermark>,
        textureUuid: String
    ): String? {
        // A null result tells saveTexture to keep the unwatermarked texture id.
        if (watermarks.isEmpty()) return null
        var bitmap = withContext(renderEngine.dispatcher) {
            textureManager.loadTexture(textureUuid).texture.toBitmap()
        }
        // Each watermark is stamped onto the previous output, so later entries in the list are
        // drawn over earlier ones.
        watermarks.forEach { watermark ->
            bitmap = waterMarkOnBitmapGenerator.stampWatermark(
                bitmap,
                watermark.path,
                watermark.position,
                watermark.sizeConstraints,
                watermark.scale,
                watermark.rotation
            )
        }
        // A fresh id keeps the watermarked texture separate from its source, which stays
        // registered under textureUuid.
        val uuid = uuidProvider.randomUUID().toString()
        val watermarkedFile: Uri = fileHandler.saveBitmap(
            bitmap,
            FileHandler.PhotoQualityCategory.of(
                isThumbnail = false,
                isFilter = true,
                imageHasAlpha = false
            )
        )
        textureManager.exportTexture(watermarkedFile.toFile(), uuid)
        textureManager.renameTexture(uuid, instanceId)
        sceneNamesByTextureId[uuid] = textureUuid
        return uuid
    }

    suspend fun createNewSnapshot(
        textureUuid: String,
        layer: Layer,
        sceneAndIntensity: SceneAndIntensity
    ) {
        // The loaded texture supplies the size for the layer properties and, for a single-layer
        // project, the canvas.
        val texture = textureManager.loadTexture(textureUuid)
        val properties = layer.properties.copy(textureSize = texture.texture.toSize())
        val resultLayer = layer.copy(
            textureUuid = textureUuid,
            properties = properties,
            processors = emptyList()
        )
        // Read before the insert below: the first cached result is applied without an undo step,
        // and each later one adds a step.
        val isFirstItem = presetsResultsCache.resultCache.isEmpty()
        // When watermarks were applied, the cached id is the watermarked texture, not the raw
        // result.
        presetsResultsCache[sceneAndIntensity] = textureUuid
        val aiFilterSnapshot = AiFilterSnapshot(
            itemId = sceneAndIntensity.id,
            intensity = sceneAndIntensity.intensity
        )

        if (!isFirstItem) {
            projectState.addUndoStep("Apply AI filter", aiFilterSnapshot)
        }
        // The canvas follows the result's size only when the selected layer is the project's only
        // layer.
        if (projectState.currentLayers.size == 1) {
            projectState.setCanvasSize(texture.size)
        }
        projectState.overwriteSelectedLayer(resultLayer, snapshot = aiFilterSnapshot)
    }

    suspend fun saveTexture(
        resource:
        NetworkResponse.Success<AiFeatureResult>,
        layer: Layer,
        sceneAndIntensity: SceneAndIntensity,
        watermarks: List<Watermark>
    ) {
        // The non-null assertion throws if the success response carries no value.
        val bytes = resource.value!!.imageData
        val file: Uri = fileHandler.saveBytes(bytes, FileHandler.MediaType.JPG)
        var nextTextureUuid: String = uuidProvider.randomUUID().toString()
        textureManager.exportTexture(file.toFile(), nextTextureUuid)
        textureManager.renameTexture(nextTextureUuid, instanceId)
        createWatermarkedTextureIfNeeded(watermarks, nextTextureUuid)?.let { nextTextureUuid = it }
        createNewSnapshot(nextTextureUuid, layer, sceneAndIntensity)
        // Loaded after the snapshot, so the emitted bitmap shows the same texture that was applied
        // to the layer.
        val bitmap = withContext(renderEngine.dispatcher) {
            textureManager.loadTexture(nextTextureUuid)
                .texture.toBitmap()
        }
        fetchResultFlow.emit(
            AiFilterFetchUseCase.FetchResult(
                sceneAndIntensity.id,
                bitmap
            )
        )
    }
}
