/*
 * Replaces the selected layer's image with a file the user picked, as one recorded step.
 * onUserChosenUri switches the snapshot reason, builds a replacement layer, overwrites the
 * selection and then squashes the branch into its parent. Building a layer copies the Uri into a
 * file named by a fresh UUID and exports it as a texture under that same UUID. With alignment, the
 * old layer's placement is kept. Without it, the layer is laid out again from the bitmap's size.
 */
package com.dravelin.featureEditor.usecase

import android.net.Uri
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.Layer
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ResizingMode
import com.dravelin.libMaths.Point
import com.dravelin.libUtil.extensions.toSizeF
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import java.io.IOException
import javax.inject.Inject

/**
 * Helper class to form a layer structure from chosen file.
 */
class ReplaceLayerUseCase @Inject constructor(
    private val textureManager: TextureManager,
    private val fileHandler: FileHandler,
    private val uuidProvider: UUIDProvider,
    private val projectState: ProjectState,
) {
    suspend fun onUserChosenUri(uri: Uri, alignWithPreviousLayer: Boolean): Result<Unit> {
        return try {
            // Set before anything is built or written, so every write below falls under
            // LAYER_REPLACE.
            projectState.switchReason(SnapshotReason.LAYER_REPLACE)

            val newLayer = if (alignWithPreviousLayer) {
                getNewTransformedLayer(uri)
            } else {
                getNewLayer(uri)
            }

            projectState.overwriteSelectedLayer(newLayer)
            // A lone layer defines the canvas, so the canvas follows its texture size.
            if (projectState.currentLayers.size == 1) {
                val newMin = newLayer.properties.textureSize
                if (projectState.getCanvasSize() != newMin) {
                    projectState.setCanvasSize(newMin)
                }
            }

            // Runs after both the overwrite and any canvas resize, so the merged branch holds
            // both.
            projectState.squashBranchAndMergeToParent()
            Result.success(Unit)
        } catch (e: IOException) {
            // Nothing was written on the new branch: leave it, back to the branch it came from.
            projectState.discardRedo()
            // Only IOException is caught, so the IllegalStateException thrown when nothing is
            // selected reaches the caller instead of becoming a Result.
            Result.failure(e)
        }
    }

    private suspend fun getNewLayer(uri: Uri): Layer {
        val layer = projectState.selectedLayer
            ?: error("Can't replace layer when none are selected")

        val uuid = uuidProvider.randomUUID().toString()
        // The one UUID names the copied file and the exported texture, and becomes the layer's
        // textureUuid.
        val file = fileHandler.copyUriToFile(uri.toString(), uuid)
        textureManager.exportTexture(file, uuid)
        val textureInfo = textureManager.getTextureInfo(uuid)

        val bitmap = textureManager.loadTexture(uuid)
        val canvasSize = projectState.getCanvasSize()
        // Both axes get the same scale, so the image keeps its aspect ratio.
        val scale = NewLayerUseCase.computeInitialScale(
            projectState.currentLayers.size, bitmap.size, canvasSize
        )
        val layoutInstructions = BasisChanger(canvasSize, projectState.getCanvasSize(), ResizingMode.ASPECT_FIT)
            .applyResizing(bitmap.size.toSizeF())
            .let { LayoutInstructions(Point(scale, scale), modelSize = it) }

        // The quad stored with the layer is derived from these instructions, not set
        // independently.
        val quad = layoutInstructions.toQuad(projectState.getCanvasSize())

        // copy keeps every other field of the selected layer.
        return layer.copy(
            textureUuid = uuid,
            properties = layer.properties.copy(
                quad = quad,
                layoutInstructions = layoutInstructions,
                textureSize = textureInfo.size
            )
        )
    }

    /**
     * The old quad and layoutInstructions stay, so the new image takes the old one's place and
     * transform. No bitmap is loaded here.
     */
    private suspend fun getNewTransformedLayer(uri: Uri): Layer {
        val layer = projectState.selectedLayer
            ?: error("Can't replace layer when none are selected")

        val uuid = uuidProvider.randomUUID().toString()
        val file = fileHandler.copyUriToFile(uri.toString(), uuid)
        textureManager.exportTexture(file, uuid)
        val textureInfo = textureManager.getTextureInfo(uuid)

        return layer.copy(
            textureUuid = uuid,
            properties = layer.properties.copy(
                textureSize = textureInfo.size
            )
        )
    }
}
