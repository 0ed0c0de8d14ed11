/*
 * Draws an input texture blended through a mask, using a shader pair set on the drawer during
 * construction, so init must finish before any processBase call. processBase can merge the model's
 * mask with a brush texture from the texture manager through the mask processor. It then fills the
 * shared attribute holder with the transform and both textures and issues the draw. dispose
 * releases the asset provider, mask processor, drawer and blitter together.
 */
package com.dravelin.libDoubleExposure

import android.util.Pair
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.libGraphic.lut.TextureFromAssetProvider
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.mask.MaskProcessor
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ShaderAttributes
import javax.inject.Inject

class DoubleExposureProcessor @Inject constructor(
    private val drawer: Drawer,
    val textureFromAssetProvider: TextureFromAssetProvider,
    private val textureManager: TextureManager,
    private val maskProcessor: MaskProcessor,
    val blitter: Blitter,
) : AutoDisposableResource() {


    /**
     * Reused by every processBase call rather than rebuilt, so its contents carry over between
     * calls.
     */
    private val shaderAttributes: ShaderAttributes = ShaderAttributes()

    init {
        val position = GpuStructField(
            "position", 4, true
        )
        val texcoord = GpuStructField(
            "texcoord", 2, true
        )

        // Each vertex has a 4-component position followed by a 2-component texcoord. The cast
        // below throws if the injected drawer is not a DefaultDrawer.
        val vertexLayout = GpuStruct(
            "VERTEX", listOf(position, texcoord)
        )
        (drawer as DefaultDrawer).configure(
            "shaders/doubleExposure.vsh",
            "shaders/doubleExposure.fsh",
            vertexLayout,
            BufferId.PASS_THROUGH
        )


    }

    override fun dispose() {
        textureFromAssetProvider.dispose()
        maskProcessor.dispose()
        drawer.dispose()
        blitter.dispose()
    }

    suspend fun processBase(input: TextureWrapper, model: DoubleExposureBaseProcessorModel) {
        // Starts as the model's own mask and stays so when there is no usable brush.
        var maskTexture = model.mask

        // Combine the base mask with the brush texture when one is available.
        if (model.brushTextureId.isNotEmpty() && textureManager.hasTexture(model.brushTextureId)){
            val maskA = maskTexture.texture
            val maskB = textureManager.loadTexture(model.brushTextureId)
            // Only the local variable is replaced; model.mask keeps the unmerged texture.
            maskTexture =
                maskProcessor.renderMask(maskA, maskB.texture).toTextureWrapper()
        }

        // Clearing first keeps a single textureTransform entry, even though the holder is reused
        // across calls.
        shaderAttributes.attributeList.clear()
        shaderAttributes.attributeList.add(Pair("textureTransform", Matrix4f()))
        shaderAttributes.attributeValues.put("inputTexture", input.texture)
        shaderAttributes.attributeValues.put("maskTexture", maskTexture.texture)
        drawer.drawLayers(
            4,
            shaderAttributes.attributeList,
            shaderAttributes.attributeValues,
            shaderAttributes.attributeTypes,
        )

    }


}
