/*
 * Turns the selected layer's texture into a bitmap and hands it on, either encoded through
 * BitmapInterchange or written as intermediary files through FileHandler. Each method reads the
 * selected layer from ProjectState, loads its texture(s) through TextureManager, then switches to
 * the render engine's dispatcher to convert them to bitmaps and store them. The loading flag,
 * keyed by this instance, is set before the textures load and cleared on the dispatcher before the
 * result is returned. Every method returns null when no layer is selected.
 */
package com.dravelin.featureEditor.usecase

import android.graphics.Bitmap
import android.net.Uri
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.files.FileHandler
import javax.inject.Inject
import kotlinx.coroutines.withContext

class LayerTempFileSaver @Inject constructor(
    private val textureManager: TextureManager,
    private val fileHandler: FileHandler,
    private val state: ProjectState,
    private val renderEngine: PLRenderEngine,
    private val loadingUseCase: LoadingUseCase,
    private val bitmapInterchange: BitmapInterchange
) {
    /**
     * Yields the encoded string from BitmapInterchange; the loading flag is cleared before
     * encoding starts.
     */
    suspend fun saveActiveLayerToInterchange(): String? {
        return state.selectedLayer?.let {
            loadingUseCase.setIsLoadingForKey(this@LayerTempFileSaver, true)
            val layerTexture = textureManager.loadTexture(it.textureUuid)
            withContext(renderEngine.dispatcher) {
                val layerBitmap = layerTexture.texture.toBitmap()
                loadingUseCase.setIsLoadingForKey(this@LayerTempFileSaver, false)
                bitmapInterchange.encodeBitmap(layerBitmap)
            }
        }
    }

    /**
     * The selected layer's first sub-layer is taken as its brush mask, so null comes back when
     * there is no selected layer, no sub-layer, or an empty mask. The triple holds the layer's
     * textureUuid, the layer file's Uri and the mask file's Uri.
     */
    suspend fun saveActiveAndBrushMaskLayers(): Triple<String, Uri, Uri>? {
        return state.selectedLayer?.run {
            subLayers.firstOrNull()?.let {
                loadingUseCase.setIsLoadingForKey(this@LayerTempFileSaver, true)

                // Both textures load before the dispatcher switch; toBitmap is only called inside
                // withContext.
                val layerTexture = textureManager.loadTexture(textureUuid)
                val brushMaskTexture = textureManager.loadTexture(it.textureUuid)

                withContext(renderEngine.dispatcher) {
                    val brushMaskBitmap = brushMaskTexture.texture.toBitmap()
                    // A newly created bitmap is fully transparent, so it matches the alpha of an
                    // unpainted mask with the same size and config.
                    val alphaMask =
                        Bitmap.createBitmap(
                            brushMaskBitmap.width,
                            brushMaskBitmap.height,
                            brushMaskBitmap.config
                        )
                    // An empty brush mask has nothing to save.
                    if (alphaMask.extractAlpha().sameAs(brushMaskBitmap.extractAlpha())) {
                        // Cleared on this early return too, so the loading state ends when nothing
                        // is saved.
                        loadingUseCase.setIsLoadingForKey(this@LayerTempFileSaver, false)
                        return@withContext null
                    }
                    // Read back only once the mask is known to hold pixels.
                    val layerBitmap = layerTexture.texture.toBitmap()
                    val layerUri =
                        fileHandler.saveBitmap(
                            layerBitmap,
                            FileHandler.PhotoQualityCategory.fromFlags(isMask = false, isSourceQuality = false, isIntermediary = true)
                        )
                    // Saved with isMask = true, unlike the layer above, so it gets the mask
                    // quality category.
                    val brushMaskUri =
                        fileHandler.saveBitmap(
                            brushMaskBitmap,
                            FileHandler.PhotoQualityCategory.fromFlags(isMask = true, isSourceQuality = false, isIntermediary = true)
                        )
                    loadingUseCase.setIsLoadingForKey(this@LayerTempFileSaver, false)
                    return@withContext Triple(textureUuid, layerUri, brushMaskUri)
                }
            }
        }
    }

    /**
     * Follows the same path as saveActiveLayerToInterchange but saves the bitmap as a file and
     * returns its Uri.
     */
    suspend fun saveActiveLayer(): Uri? {
        return state.selectedLayer?.let {
            loadingUseCase.setIsLoadingForKey(this@LayerTempFileSaver, true)
            val layerTexture = textureManager.loadTexture(it.textureUuid)
            withContext(renderEngine.dispatcher) {
                val layerBitmap = layerTexture.texture.toBitmap()
                val layerUri =
                    fileHandler.saveBitmap(
                        layerBitmap,
                        FileHandler.PhotoQualityCategory.fromFlags(isMask = false, isSourceQuality = false, isIntermediary = true)
                    )
                loadingUseCase.setIsLoadingForKey(this@LayerTempFileSaver, false)
                return@withContext layerUri
            }
        }
    }
}
