/*
 * Runs one GPU auto-adjust pass over a texture. The init block configures the drawer with the
 * autoAdjust vertex and fragment shaders and a vertex layout of a 4-component position and a
 * 2-component texcoord. It also requires the injected Drawer to be a DefaultDrawer, because the
 * cast throws ClassCastException for any other implementation. Each process call takes a
 * ShaderAttributes from the pool, fills it with two textures, the texture transform and two
 * correction values, hands it to the drawer and recycles it. dispose releases both the drawer and
 * the pool.
 */
package com.dravelin.libAutoAdjust

import android.util.Pair
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import javax.inject.Inject

class AutoAdjustProcessor @Inject constructor(
    private val drawer: Drawer,
    private val textureManager: TextureManager
) : DisposableResource {

    /**
     * Both lambdas after the factory call clear(), which empties the lists and map filled in
     * process before an instance is reused.
     */
    private val shaderAttributesPool =
        ObjectPool(2, { ShaderAttributes() }, { it.clear() }, { it.clear() })

    init {
        val vertices = GpuStruct(
            "VERTEX",
            listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )

        (drawer as DefaultDrawer).configure("shaders/autoAdjust.vsh", "shaders/autoAdjust.fsh", vertices, BufferId.PASS_THROUGH)
    }

    suspend fun process(
        detailsTextureResult: PreProcessorResult,
        magicFixRGBScaleVector: PreProcessorResult,
        texture: TextureWrapper,
        autoAdjustModel: AutoAdjustModel
    ) {
        val shaderAttributes = shaderAttributesPool.take()

        val attributeValues = shaderAttributes.attributeValues
        val detailsTexture =
            textureManager.loadTexture(detailsTextureResult.textureResults["detailsTexture"]!!)
        attributeValues["detailsTexture"] = detailsTexture.texture
        attributeValues["texture"] = texture.texture
        shaderAttributes.attributeList.add(Pair("textureTransform", texture.transform))
        shaderAttributes.attributeList.add(
            Pair("magicFixRGBScaleVector", magicFixRGBScaleVector.results["magicFixRGBScaleVector"])
        )
        shaderAttributes.attributeList.add(
            Pair("magicFixScale", autoAdjustModel.scale)
        )

        drawer.drawLayers(
            4,
            shaderAttributes.attributeList,
            shaderAttributes.attributeValues,
            shaderAttributes.attributeTypes
        )

        // Recycling happens only after drawLayers returns, so the attributes stay in use for the
        // whole draw.
        shaderAttributesPool.recycle(shaderAttributes)
    }

    override fun dispose() {
        drawer.dispose()
        shaderAttributesPool.dispose()
    }
}
