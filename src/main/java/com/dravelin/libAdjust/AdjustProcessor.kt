/*
 * Renders one photo-adjustment pass. On each call, process turns the AdjustModel values into
 * shader uniforms and CPU-built lookup tables, then issues a single draw through the drawer
 * configured in init with the adjust shaders. Tone curves (contrast, brightness, exposure, offset)
 * and detail curves (fade, shadows, highlights) are composed with OpenCV and uploaded into two
 * lazily created textures that are reused on every call. Colour changes are packed into one 4x4
 * matrix built in YIQ space. The LUT textures, grain texture and fallback mask persist across
 * calls and are registered with track, and the injected drawer and colour conversion processor are
 * disposed together with this object.
 */
package com.dravelin.libAdjust

import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_REPEAT
import android.util.Pair
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Scalar

/**
 * The injected Drawer must be a DefaultDrawer and the TextureFactory a DefaultTextureFactory,
 * because init and grainTexture cast them and would throw ClassCastException otherwise.
 */
class AdjustProcessor @Inject constructor(
    private val drawer: Drawer,
    private val tonalCurvesProvider: TonalCurvesProvider,
    private val colorConversionProcessor: ColorConversionProcessor,
    private val textureManager: TextureManager,
    textureFactory: TextureFactory
) : AutoDisposableResource() {


    /**
     * Used to clear the fallback mask, so a cleared RG8 mask reads red 1 and green 0.
     */
    private val clearColor = Vector4(1.0f, 0.0f, 0.0f, 0.0f)
    /**
     * Fallback bound when process gets no maskWrapper; it is created on the first call at that
     * call's input size and kept for later calls.
     */
    private lateinit var stabMask: Texture
    /**
     * Starts as a 1x1 placeholder so the grain sampler always has a texture; real noise is loaded
     * only when a call has grain above 0.
     */
    private val grainTexture =
        (textureFactory as DefaultTextureFactory).createTexture(1, 1, Texture.Type.R8Unorm, false).also(::track)

    /**
     * One attribute set is taken at the start of process and recycled after drawLayers, so it must
     * not be touched after recycle.
     */
    private val shaderAttributesPool = ObjectPool(
        2,
        { ShaderAttributes() },
        ShaderAttributes::clear,
        ShaderAttributes::clear
    )


    /**
     * Created from the identity table on first use, then overwritten in place by every process
     * call.
     */
    private val toneLut: Lazy<Texture> = lazy {
        Texture(Texture.Type.R8Unorm, AdjustMatrices.createIdentity()).also(::track)
    }
    /**
     * Reused the same way as toneLut; its width is also sent to the shader as lutSize.
     */
    private val detailsLut: Lazy<Texture> = lazy {
        Texture(Texture.Type.R8Unorm, AdjustMatrices.createIdentity()).also(::track)
    }

    init {
        // Vertex layout is a 4-component position plus a 2-component texcoord, passed to the
        // drawer along with the adjust shaders.
        val vertexStruct = GpuStruct("VERTEX",
            listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )
        (drawer as DefaultDrawer).configure("shaders/adjust.vsh", "shaders/adjust.fsh", vertexStruct, BufferId.PASS_THROUGH)
    }



    /**
     * Besides what super.dispose handles, this disposes the injected drawer and colour conversion
     * processor, so they must not be shared once this object is disposed.
     */
    override fun dispose() {
        super.dispose()
        drawer.dispose()
        colorConversionProcessor.dispose()
    }

    suspend fun process(
        preprocessResult: PreProcessorResult,
        inputWrapper: TextureWrapper,
        parameters: AdjustModel,
        maskWrapper: TextureWrapper?,
    ) {
        val shaderAttributes = shaderAttributesPool.take().apply {
            attributeList.add(Pair("textureTransform", inputWrapper.transform))
            attributeValues["texture"] = inputWrapper.texture

            // tone LUT
            val toneLut = toneLut.value
            val brightness = parameters.brightness
            // Positive contrast is scaled by 0.56 and negative by 0.8, so 0.5 gives 0.28 and -0.5
            // gives -0.4.
            val contrast = parameters.contrast.let {
                if (it > 0) {
                    it * 0.7f * 0.8f
                } else {
                    it * 0.4f * 2.0f
                }
            }
            // Damped to 30 percent before becoming a power of four below, so exposure 1 yields a
            // factor of 4^0.3, about 1.52.
            val exposure = parameters.exposure * 0.3f
            val offset = parameters.offset
            // calculate combined adjustment matrix

            val mul = Mat()
            val contrastMat = Mat()
            // The sign picks the curve and addWeighted mixes it with the identity by |contrast|,
            // so 0 leaves the identity and 0.28 gives 28 percent curve plus 72 percent identity.
            val contrastTransform =
                if (contrast >= 0.0f) AdjustMatrices.POSITIVE_CONTRAST.clone() else AdjustMatrices.NEGATIVE_CONTRAST.clone()
            val contrastFactor = abs(contrast).toDouble()
            val contrastNeutralMat = AdjustMatrices.createIdentity()
            Core.addWeighted(
                contrastTransform,
                contrastFactor,
                contrastNeutralMat,
                1.0 - contrastFactor,
                0.0,
                contrastMat
            )
            contrastTransform.release()
            contrastNeutralMat.release()

            val brightnessMat = Mat()
            val brightnessTransform =
                if (brightness >= 0.0f) AdjustMatrices.POSITIVE_BRIGHTNESS.clone() else AdjustMatrices.NEGATIVE_BRIGHTNESS.clone()
            val brightnessFactor = abs(brightness).toDouble()
            val brightnessNeutralMat = AdjustMatrices.createIdentity()
            Core.addWeighted(
                brightnessTransform,
                brightnessFactor,
                brightnessNeutralMat,
                1 - brightnessFactor,
                0.0,
                brightnessMat
            )
            brightnessNeutralMat.release()
            brightnessTransform.release()
            // Each entry of mul is the brightness table looked up at the contrast table's value,
            // so contrast acts first and brightness second.
            Core.LUT(contrastMat, brightnessMat, mul)
            contrastMat.release()
            brightnessMat.release()

            // use closes the wrapper around mul once the scaled copy exists, so mul is not read
            // after this block.
            val mulScaledMat = AutoCloseableMatWrapper(mul).use {
                Mat().also { scaledMat ->
                    val exposureFactor = (4.0.pow(exposure.toDouble()).toFloat()).toDouble()
                    // Calculate the scaled mat by exposure factor
                    Core.multiply(mul, Scalar(exposureFactor), scaledMat)
                }
            }

            // Same pattern: the scaled table is released once the offset has been added into the
            // new Mat.
            val toneLutMat = AutoCloseableMatWrapper(mulScaledMat).use {
                Mat().apply {
                    // The offset is scaled to the 0-255 range.
                    val offsetScalar = offset * 255.0
                    Core.add(mulScaledMat, Scalar(offsetScalar), this)
                }
            }

            toneLut.load(toneLutMat)
            toneLutMat.release()
            // The local toneLut shadows the property, but both refer to the same lazy texture,
            // which now holds the new table.
            attributeValues["toneLUT"] = this@AdjustProcessor.toneLut.value

            // Runs after toneLUT is set and before the later keys, so a preprocess result whose
            // name matches a later key would be replaced by it.
            addInputTextures(preprocessResult, this)


            attributeList.add(Pair("vibrance", parameters.vibrance))

            // tonal transform

            val temperature = parameters.temperature.let { it * 0.12f * if (it < 0) 1.0f else 0.7f }
            val tint = parameters.tint * 0.06f
            val saturation = parameters.saturation
            val hue = parameters.hueDegrees
            // The calls run in this order: RGB to YIQ, hue rotation about the first axis,
            // temperature and tint at entries (1,3) and (2,3), scaling of the second and third
            // axes by saturation + 1, YIQ back to RGB, then transpose.
            val tonalTransform = Matrix4f().apply {
                val temperatureTransform = Matrix4f().apply {
                    setIdentity()
                    setElement(1, 3, temperature)
                    setElement(2, 3, tint)
                }
                copyFrom(AdjustOperations.rgbToYiq)
                setRotate(hue, 1f, 0f, 0f)
                multiply(temperatureTransform)
                scale(1f, saturation + 1f, saturation + 1f)
                multiply(AdjustOperations.yiqToRgb)
                transpose()
            }

            attributeList.add(Pair("tonalTransform", tonalTransform))

            // sharpen
            attributeList.add(Pair("sharpen", parameters.sharpness * 7.0f))

            // contrast uniforms for medium and fine detail
            attributeList.add(Pair("mediumContrast", 1.0f + parameters.fine * 0.4f))
            // Both values come from parameters.fine, with the medium one getting 40 percent of it,
            // so fine 0.5 gives 1.2 medium and 1.5 fine.
            attributeList.add(Pair("fineContrast", 1.0f + parameters.fine))

            // grain uniform / texture
            attributeList.add(Pair("grainIntensity", parameters.grain * 1.9f))
            // Only positive shadows add to detailsBoost; for example, structure 0.5 with shadows
            // 0.4 gives 0.325 + 0.14 = 0.465.
            attributeList.add(Pair("detailsBoost", 0.65f * parameters.structure + 0.35000002f * max(0f, parameters.shadows)))
            attributeList.add(Pair("lutSize", detailsLut.value.width.toFloat()))
            // The sign picks the positive or negative curve, and the magnitude becomes the blend
            // weight below; the highlights curve is chosen the same way.
            val shadowsCurveMat: Mat = if (parameters.shadows >= 0.0f) {
                tonalCurvesProvider.positiveShadowsCurve.value
            } else {
                tonalCurvesProvider.negativeShadowsCurve.value
            }

            val highlightsCurveMat: Mat = if (parameters.highlights >= 0.0f) {
                tonalCurvesProvider.positiveHighlightsCurve.value
            } else {
                tonalCurvesProvider.negativeHighlightsCurve.value
            }

            // Combine the fade, shadows and highlights curves into one LUT, so the fragment
            // shader needs a single LUT for all three lookups.
            val detailsLutMat = Mat()
            // Fade is applied first, then shadows at half of |shadows|, each mixed with the
            // identity curve by its weight.
            Core.LUT(
                AdjustOperations.blend(tonalCurvesProvider.identityCurve,
                    tonalCurvesProvider.fadeCurve.value,
                    parameters.fade
                ),
                AdjustOperations.blend(tonalCurvesProvider.identityCurve,
                    shadowsCurveMat,
                    0.5f * abs(parameters.shadows)
                ), detailsLutMat
            )

            // Runs in place, looking up the highlights blend (weight |highlights|) at the
            // fade-and-shadows result, so highlights act last.
            Core.LUT(detailsLutMat,
                AdjustOperations.blend(
                    tonalCurvesProvider.identityCurve,
                    highlightsCurveMat,
                    abs(parameters.highlights)
                ), detailsLutMat)
            detailsLut.value.load(detailsLutMat)

            attributeValues["detailsLUT"] = detailsLut.value
            detailsLutMat.release()
            // With grain at 0 or below, whatever the texture last held stays bound (the 1x1
            // placeholder if nothing was loaded) and grainIntensity is not positive.
            if (parameters.grain > 0) {
                // Load the grain noise into the grain texture.
                val grainMat = tonalCurvesProvider.grainMat.value
                grainTexture.load(grainMat)
                grainTexture.setFilters(GL_LINEAR, GL_LINEAR)
                grainTexture.setWrap(GL_REPEAT)
            }
            attributeValues["grainTexture"] = grainTexture
            // grain texture scaling factor

            val textureForScaling = attributeValues["texture"] as Texture?
            textureForScaling?.let {
                // The input-to-noise size ratio sets how often the repeating noise tiles; a 4000
                // px wide input over 512 px noise gives 7.8125 repeats.
                val grainTextureScalingFactorX = textureForScaling.width.toFloat() / grainTexture.width.toFloat()
                val grainTextureScalingFactorY = textureForScaling.height.toFloat() / grainTexture.height.toFloat()
                val grainTextureScalingFactor = Vector2(grainTextureScalingFactorX, grainTextureScalingFactorY)
                attributeList.add(
                    Pair("grainTextureScalingFactor", grainTextureScalingFactor)
                )
            }
            attributeList.add(Pair("maskTextureTransform", Matrix4f()))
            // Runs once per processor, so the mask keeps the first input's size.
            if(!this@AdjustProcessor::stabMask.isInitialized){
                val mask = Texture(inputWrapper.size.width, inputWrapper.size.height, Texture.Type.RG8Unorm)
                // clear mask
                val maskFbo = Fbo(mask).also(::track)
                // use closes the FBO right after the clear.
                maskFbo.use {
                    it.clear(clearColor)
                }
                track(mask)
                stabMask = mask
            }
            // A supplied mask takes priority; otherwise the cleared fallback is bound under the
            // same sampler name.
            if(maskWrapper != null) {
                attributeValues["maskTexture"] = maskWrapper.texture

            } else {
                attributeValues["maskTexture"] = stabMask
            }


        }

        // The pooled attribute set returns to the pool only after this draw returns.
        drawer.drawLayers(
            4,
            shaderAttributes.attributeList,
            shaderAttributes.attributeValues,
            shaderAttributes.attributeTypes
        )
        shaderAttributesPool.recycle(shaderAttributes)
    }

    /**
     * Loads every preprocess texture result through textureManager and binds it under its own
     * result name; an empty result list adds nothing.
     */
    private suspend fun addInputTextures(
        preProcessResult: PreProcessorResult,
        shaderAttributes: ShaderAttributes
    ) {
        preProcessResult.textureResults.forEach { (inputName, textureResult) ->
            shaderAttributes.attributeValues[inputName] = textureManager.loadTexture(
                textureResult
            ).texture
        }
    }


}
