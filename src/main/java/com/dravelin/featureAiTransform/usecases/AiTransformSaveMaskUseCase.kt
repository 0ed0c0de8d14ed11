/*
 * Fetches the selected layer's texture and its first sub-layer's texture, used as a brush mask, as
 * bitmaps. It skips the work when the mask's alpha equals that of a blank bitmap. A loading flag
 * keyed by this instance is raised before the textures load and cleared on both bitmap paths.
 * saveActiveAndMaskTempFileThen runs this in a new coroutine and calls its callback only with a
 * non-null result.
 */
package com.dravelin.featureAiTransform.usecases

import android.graphics.Bitmap

import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libState.ProjectState

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiTransformSaveMaskUseCase @Inject constructor(
    private val textureManager: TextureManager,
    private val projectState: ProjectState,
    private val loadingUseCase: LoadingUseCase,
    private val renderEngine: PLRenderEngine,
) {

    suspend fun saveActiveAndBrushMaskLayers(): Triple<String, Bitmap, Bitmap>? {
        val currentLayer = projectState.selectedLayer ?: return null
        val firstSubLayer = currentLayer.subLayers.firstOrNull() ?: return null
        // The flag is set only after both null checks, so those early returns leave it untouched.
        loadingUseCase.setIsLoadingForKey(this, true)
        val activeLayer = textureManager.loadTexture(currentLayer.textureUuid)
        val maskLayer = textureManager.loadTexture(firstSubLayer.textureUuid)

        // Bitmap conversion runs on the render engine's dispatcher; withContext suspends until it
        // returns.
        return withContext(renderEngine.dispatcher) {
            val maskBitmap = maskLayer.texture.toBitmap()
            // createBitmap yields fully transparent pixels, so its alpha is the reference for a
            // mask with nothing painted.
            val emptyBitmapAlphaMask = Bitmap.createBitmap(maskBitmap.width, maskBitmap.height, maskBitmap.config).extractAlpha()
            // sameAs compares size, config and pixels; a match means the mask is empty and null is
            // returned.
            if (emptyBitmapAlphaMask.sameAs(maskBitmap.extractAlpha())) {
                // Inside withContext, plain this is the CoroutineScope, so the qualified this
                // keeps the key identical to the one set earlier.
                loadingUseCase.setIsLoadingForKey(this@AiTransformSaveMaskUseCase, false)
                null
            } else {
                val bitmap = activeLayer.texture.toBitmap()
                loadingUseCase.setIsLoadingForKey(this@AiTransformSaveMaskUseCase, false)
                Triple(currentLayer.textureUuid, bitmap, maskBitmap)
            }
        }
    }

    fun saveActiveAndMaskTempFileThen(block: (activeLayerUuid: String, activeLayerBitmap: Bitmap, brushMaskBitmap: Bitmap) -> Unit) {
        // The scope has its own Job and no dispatcher, so it runs on Dispatchers.Default and is
        // not tied to the caller's lifecycle.
        CoroutineScope(Job()).launch {
            val result = saveActiveAndBrushMaskLayers()
            // A null result skips the callback with no signal to the caller.
            result?.let { block(result.first, result.second, result.third) }
        }
    }
}
