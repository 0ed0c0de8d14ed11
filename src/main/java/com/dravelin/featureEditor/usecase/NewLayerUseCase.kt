package com.dravelin.featureEditor.usecase

import android.util.Size
import android.util.SizeF
import com.dravelin.libMaths.Point
import com.dravelin.libRender.TextureManager
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import java.io.IOException
import javax.inject.Inject

/**
 * Adds an image as a new layer: the image becomes a texture, the first layer sets the canvas
 * size, and the layer is added on top of the others.
 */
class NewLayerUseCase @Inject constructor(
    private val textureManager: TextureManager,
    private val fileHandler: FileHandler,
    private val uuidProvider: UUIDProvider,
    private val projectState: ProjectState,
) {

    /** Only reading the image can fail; that failure is the result, not an exception. */
    suspend fun addLayerFromUri(uri: String, source: LayerSource): Result<Layer> = try {
        val textureUuid = uuidProvider.randomUUID().toString()
        val file = fileHandler.copyUriToFile(uri, textureUuid)
        textureManager.exportTexture(file, textureUuid)
        val textureSize = textureManager.getTextureInfo(textureUuid).size

        val layerCount = projectState.currentLayers.size
        // An empty history has no step to set the canvas size on: addLayer takes it from the layer.
        if (layerCount == 0 && projectState.getCurrentSnapshot() != null) {
            projectState.setCanvasSize(textureSize)
        }
        val canvasSize = if (layerCount == 0) textureSize else projectState.getCanvasSize()
        val scale = computeInitialScale(layerCount, textureSize, canvasSize)
        // The image fitted into the canvas with its own aspect, as a fraction of the canvas.
        val fit = minOf(
            canvasSize.width.toFloat() / textureSize.width,
            canvasSize.height.toFloat() / textureSize.height
        )
        val instructions = LayoutInstructions(
            scale = Point(scale, scale),
            modelSize = SizeF(
                textureSize.width * fit / canvasSize.width,
                textureSize.height * fit / canvasSize.height
            )
        )
        val layer = Layer(
            uuid = uuidProvider.randomUUID().toString(),
            textureUuid = textureUuid,
            properties = LayerProperties(
                layerCount,
                instructions.toQuad(canvasSize),
                instructions,
                instructions,
                BlendingInstructions(),
                textureSize,
                source,
                false
            )
        )
        projectState.addLayer(layer, "new layer")
        Result.success(layer)
    } catch (e: IOException) {
        Result.failure(e)
    }

    companion object {
        /**
         * Scale of a new layer fitted into the canvas: the first layer fills it; a later one
         * takes half of it, so it never covers the whole picture.
         */
        @Suppress("UNUSED_PARAMETER")
        fun computeInitialScale(layerCount: Int, size: Size, canvasSize: Size): Float =
            if (layerCount == 0) 1f else 0.5f
    }
}
