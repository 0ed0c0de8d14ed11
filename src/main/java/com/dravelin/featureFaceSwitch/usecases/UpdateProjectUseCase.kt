/*
 * Swaps images into the selected layer of the project state by copying or saving the image,
 * exporting it to the texture manager under a fresh random id, and writing a copied layer back.
 * update also fits the layout to the canvas, clears redo and sets the canvas to the new texture
 * size. createTextureId and clearTextureGroup share currentTextureId: the first passes its new id
 * and currentTextureId to renameTexture, and the second copies a given texture into
 * currentTextureId, preloads it and then draws a new id.
 */
package com.dravelin.featureFaceSwitch.usecases

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libState.BasisChanger
import com.dravelin.libState.Layer
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libState.ProjectState
import com.dravelin.libState.UiSnapshot
import com.dravelin.libUtil.extensions.toSizeF
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject

class UpdateProjectUseCase @Inject constructor(
  private val fileHandler: FileHandler,
  private val uuidProvider: UUIDProvider,
  private val textureManager: TextureManager,
  private val projectState: ProjectState
) {
  /**
   * Shared by createTextureId and clearTextureGroup; it changes only at the end of
   * clearTextureGroup.
   */
  private var currentTextureId = uuidProvider.randomUUID().toString()
  
  suspend fun update(uri: Uri) {
    val newTextureId = uuidProvider.randomUUID().toString()
    
    val tempFile = fileHandler.copyUriToFile(
      uri.toString(),
      newTextureId
    )
    textureManager.exportTexture(tempFile, newTextureId)
    
    val layer = projectState.getSelectedLayer()
      ?: throw IllegalStateException("Can't replace layer when none are selected")

    val textureInfo = textureManager.getTextureInfo(newTextureId)
    // Fits the texture size into the current canvas size before the canvas size is replaced at the
    // end of update.
    val resizing = BasisChanger(textureInfo.size, projectState.getCanvasSize())
      .applyResizing(textureInfo.size.toSizeF())
    
    val layoutInstructions = LayoutInstructions(modelSize = resizing)
    val newProperties = layer.properties.copy(
      layoutInstructions = layoutInstructions,
      quad = layoutInstructions.toQuad(projectState.getCanvasSize()),
      textureSize = textureInfo.size
    )
    val newLayer = layer.copy(textureUuid = newTextureId, properties = newProperties)
    
    // Redo history is dropped before the layer is overwritten, so no redo step survives the swap.
    projectState.discardRedo()
    projectState.overwriteSelectedLayer(newLayer)
    
    projectState.setCanvasSize(textureInfo.size)
    
    projectState.switchReason(SnapshotReason.FACE_SWAP)
  }
  
  fun updateLayerTexture(textureId: String, layer: Layer, snapshot: UiSnapshot) {
    val newLayer = layer.copy(textureUuid = textureId)
    
    // The undo step is taken from the given snapshot before the overwrite.
    projectState.addUndoStep(snapshot = snapshot)
    projectState.overwriteSelectedLayer(newLayer, snapshot = snapshot)
  }
  
  suspend fun createTextureId(bitmap: Bitmap): String {
    val file = fileHandler.saveBitmap(bitmap, FileHandler.PhotoQualityCategory.Png)
    val tempTextureId = uuidProvider.randomUUID().toString()
    textureManager.exportTexture(file.toFile(), tempTextureId)
    textureManager.renameTexture(tempTextureId, currentTextureId)
    
    return tempTextureId
  }
  
  suspend fun clearTextureGroup(tempTextureId: String?) {
    tempTextureId?.let {
      textureManager.copyTexture(tempTextureId, currentTextureId)
    }
    textureManager.preloadTexture(currentTextureId)
    currentTextureId = uuidProvider.randomUUID().toString()
  }
}
