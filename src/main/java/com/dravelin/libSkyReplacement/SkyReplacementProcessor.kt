/*
 * Replaces the sky in an input texture by drawing it through a sky shader together with a
 * generated sky, a sky mask and a colour-transfer LUT. Each process call loads the preprocessed
 * sky texture and renders a generated sky into it through an FBO. It then builds or reuses a LUT
 * for the sky asset and fills a pooled ShaderAttributes with uniforms and textures for the drawer.
 * The drawer is configured once at construction, the fallback mask texture is created on the first
 * call, and dispose releases the cached LUTs, the drawer and the sub-processors.
 */
package com.dravelin.libSkyReplacement

import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.mask.MaskProcessor
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toSize
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import com.dravelin.libSkyReplacement.sky.SkyGenerationProcessor
import com.dravelin.libSkyReplacement.sky.SkyTextureGenerationModel
import com.dravelin.libUtil.mat.Resizer
import com.dravelin.tech_transfer.color_transfer.ColorTransferProcessor
import org.opencv.core.Size
import javax.inject.Inject

class SkyReplacementProcessor @Inject constructor(
  private val drawer: Drawer,
  private val textureFactory: TextureFactory,
  private val textureManager: TextureManager,
  private val maskProcessor: MaskProcessor,
  private val fboFactory: FboFactory,
  private val skyGenerationProcessor: SkyGenerationProcessor,
  private val resizer: Resizer,
) : AutoDisposableResource() {
    /**
     * Holds one colour-transfer LUT texture per sky asset id; entries are added in process and
     * stay until dispose releases and clears them.
     */
    private val skyTextureCache = LinkedHashMap<String, Texture>()

    /**
     * Blank RGBA texture sized to the first input processed; it is passed as the mask when the
     * caller gives none, so later inputs of other sizes reuse it.
     */
    private lateinit var emptyTexture: Texture
    /**
     * Recycled attribute holders, emptied with ShaderAttributes::clear so values from one draw do
     * not carry into the next.
     */
    private val shaderAttributesPool = ObjectPool(2,
        { ShaderAttributes() },
        ShaderAttributes::clear,
        ShaderAttributes::clear
    )

    /**
     * Sets the sky shaders and a vertex layout of a 4-component position and a 2-component
     * texcoord; the cast throws unless the injected Drawer is a DefaultDrawer.
     */
    init {
        (drawer as DefaultDrawer).configure("shaders/sky.vsh", "shaders/sky.fsh",
            GpuStruct("VERTEX", listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true),
        )), BufferId.PASS_THROUGH)
    }

    override fun dispose() {
        super.dispose()
        drawer.dispose()
        skyGenerationProcessor.dispose()
        // Cached LUTs are disposed and the map is emptied, so a later dispose does not find them
        // again.
        skyTextureCache.values.forEach(Texture::dispose)
        skyTextureCache.clear()
        maskProcessor.dispose()
    }

    private suspend fun addModelTextures(skyLUTTexture: Texture, skyTexture: Texture,
            maskTexture: Texture?, preProcessorResult: PreProcessorResult,
            stageAttributes: ShaderAttributes) {
        // The !! and the cast throw if the preprocessor result holds no String path under this
        // key.
        val skyMaskPath = preProcessorResult.textureResults["skyMaskTexture"]!! as String

        // A supplied mask is combined with the loaded sky mask by the mask processor; when called
        // from process the mask is never null, because it falls back to emptyTexture.
        val skyMaskProcessed = (textureManager.loadTexture(skyMaskPath).texture)
            .let { if (maskTexture != null) maskProcessor.renderMask(it, maskTexture) else it }
        stageAttributes.attributeValues["skyMaskTexture"] =
            skyMaskProcessed

        stageAttributes.attributeValues["skyTexture"] = skyTexture
        stageAttributes.attributeValues["skyLUT"] = skyLUTTexture
    }

    suspend fun process(input: TextureWrapper, preProcessorResult: PreProcessorResult,
        maskTexture: Texture?, renderModel: SkyReplacementModel) {
        // Initializing the empty texture if necessary, which is used in place of
        // the mask texture when none is available.
        if (!::emptyTexture.isInitialized) {
            val texture =
            textureFactory.createTexture(
                input.size.width, input.size.height, Texture.Type.RGBA8Unorm,
                true)
            track(texture)
            emptyTexture = texture
        }
        // Request Sky Texture Generation
        val horizon = preProcessorResult.results["skyHorizon"] as Float
        // Path of the preprocessed sky texture; the generated sky is drawn into this loaded
        // texture, and this texture, not the generator's return value, reaches the shader as
        // skyTexture.
        val skyMaskPath = preProcessorResult.textureResults["skyTextureTexture"]!! as String
        val skyTextureFromHorizon = textureManager.loadTexture(skyMaskPath).texture
        fboFactory.createFboForTexture(skyTextureFromHorizon).use { fbo ->
            fbo.bind()
            // While the FBO is bound, the generator renders a sky sized to the input from the
            // asset id, shift, horizon and overlay flag.
            val skyTexture = skyGenerationProcessor.process(
                input.texture.toSize(),
                SkyTextureGenerationModel(renderModel.skyAssetId,
                    shift = renderModel.shift,
                    horizon = horizon, isOverlay = renderModel.isOverlaySky
                ))
            fbo.unbind()

            // Create the color transfer LUT from the input to the generated sky once per sky asset.
            skyTextureCache.computeIfAbsent(renderModel.skyAssetId) {
                // Runs only on the first call for an asset, so later inputs reuse that first LUT;
                // both images are shrunk to 100x100 first, and the OpenCV mats are released once
                // the LUT is uploaded.
                val originResizedRgb = resizer.resize(input.texture.readMat(), Size(100.0, 100.0))
                val target = resizer.resize(skyTexture.readMat(), Size(100.0, 100.0))
                val skyLutMat = ColorTransferProcessor.createTransferLut(originResizedRgb, target)
                val lutTexture = textureFactory.createTextureFromMat(Texture.Type.RGBA8Unorm, skyLutMat)
                lutTexture.setFilters(GLES20.GL_LINEAR, GLES20.GL_LINEAR)
                originResizedRgb.release()
                target.release()
                skyLutMat.release()
                lutTexture
            }
        }
        // The !! holds because computeIfAbsent above has stored a LUT for this id.
        val skyLUTTexture = skyTextureCache[renderModel.skyAssetId]!!

        val stageAttributes = shaderAttributesPool.take()
        stageAttributes.attributeList.apply {
            add(Pair("textureTransform", input.transform))
        }
        stageAttributes.attributeValues["texture"] = input.texture
        stageAttributes.attributeList.apply {
            // Red weight is 0.5 while the brush highlight is on, otherwise 0.
            add(Pair("skyRedWeight", if (renderModel.brushState.highlight) 0.5f else 0f))
            add(Pair("skyHorizon", horizon))
            add(Pair("skyOpacity", renderModel.opacity))
            add(Pair("skyFeathering", renderModel.feather))
            add(Pair("skyHaze", renderModel.haze))
            // Maps ambient linearly onto the shader range, e.g. 0 gives 0.4 and 1 gives 0.8.
            add(Pair("skyAmbient", renderModel.ambient * 0.4f + 0.4f))
            // The same LUT dimension size is passed for all three colour axes.
            add(Pair("skyRgbDimensionSizes",
                Vector3(skyLUTTexture.lutDimensionSize(), skyLUTTexture.lutDimensionSize(), skyLUTTexture.lutDimensionSize())))
        }
        addModelTextures(skyLUTTexture, skyTextureFromHorizon, maskTexture ?: emptyTexture,
            preProcessorResult, stageAttributes)

        drawer.drawLayers(4, stageAttributes.attributeList, stageAttributes.attributeValues, stageAttributes.attributeTypes)
        // The holder returns to the pool only after drawLayers has consumed its lists.
        shaderAttributesPool.recycle(stageAttributes)
    }
}
