/*
 * Produces the uncrop input Bitmap. On the render engine's dispatcher, it creates the uncrop
 * layer, loads that layer's texture by uuid and converts it to a Bitmap.
 */
package com.dravelin.featureUncrop

import android.graphics.Bitmap
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UncropGetInputUseCase @Inject constructor(
    private val layerProvider: UncropLayerProvider,
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager
) {
    /**
     * withContext suspends the caller until the render-thread work returns.
     */
    suspend fun getInputBitmap(): Bitmap = withContext(renderEngine.dispatcher) {
        val layer = layerProvider.createUncropLayer()
        textureManager.loadTexture(
            layer.textureUuid,
        ).texture.toBitmap()
    }
}
