/*
 * Draws one front layer over a back texture into the current target as a single textured quad,
 * applying colour adjustments, a LUT, an optional mask and an optional chroma key. The constructor
 * loads four shader variants and builds one DynamicDrawer for each, all sharing one quad vertex
 * buffer. Each blend call fills a pooled ShaderAttributes with uniforms and texture bindings. It
 * then picks the drawer whose shader matches which of the front and mask textures arrived as
 * external GL names, draws, and returns the attributes to the pool. The tone texture is shared
 * state: a call without adjustment still binds whatever a previous call loaded into it.
 */
package com.dravelin.common.video_engine.drawers

import android.opengl.GLES20
import android.util.Pair
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.ExternalTexturePointer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.SizeF
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.common.video_engine.adjust.AdjustMatrices
import com.dravelin.common.video_engine.adjust.AdjustOperations
import com.dravelin.common.video_engine.frame.AdjustInstruction
import com.dravelin.common.video_engine.frame.BlenderInstruction
import com.dravelin.common.video_engine.frame.ChromaKeyColorDistInstruction
import com.dravelin.common.video_engine.frame.ChromaKeyInstruction
import com.dravelin.common.video_engine.frame.ChromaKeyTrainedModelInstruction
import com.dravelin.common.video_engine.frame.FrameResourcesPointers
import com.dravelin.common.video_engine.utils.FboPoolTexturePointer
import com.dravelin.common.video_engine.utils.ObjectPool
import com.dravelin.common.video_engine.utils.ShaderLoader
import com.dravelin.common.video_engine.utils.applyScale
import com.dravelin.common.video_engine.utils.bottomRightNdc
import com.dravelin.common.video_engine.utils.topLeftNdc
import com.dravelin.common.video_engine.utils.minus
import com.dravelin.common.video_engine.video.LayerCompositor
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.tan
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Scalar

/**
 * Owns GPU resources created in its initializers, so it must be built on a thread with a current
 * GL context, and dispose releases them. The given empty pointer stands in whenever there is no
 * mask or LUT texture.
 */
class Blender(
    private val emptyTexturePointer: ObjectTexturePointer
) : DisposableResource {

    /**
     * Single-row, 256-texel tone curve that the adjustment branch of blend rewrites on each call
     * that has a non-default adjustment.
     */
    private val toneTexture = Texture(256, 1, Texture.Type.R8Unorm, true)
    /**
     * Pool of per-draw attribute holders; clearing on recycle means each obtain starts with empty
     * names, bindings and uniforms.
     */
    private val attributesPool = ObjectPool(
        initialSize = 2,
        factoryFunction = { ShaderAttributes() },
        onRecycle = { it.clear() },
        onDispose = { it.clear() }
    )

    /**
     * Each row of six floats matches vertexStruct: four position components followed by two
     * texture coordinates. The four corners are bottom-left, bottom-right, top-left and top-right,
     * which is the vertex count passed to drawInstanced.
     */
    private val vertexBuffer: Buffer = Buffer.create(GLES20.GL_STATIC_DRAW).apply {
        // NDC (bottom-left is (-1,-1) and up-right is (1,1)
        // x   y   z  w  u  v
        setData(
            -1f, -1f, 0f, 1f, 0f, 0f,
            1f, -1f, 0f, 1f, 1f, 0f,
            -1f, 1f, 0f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f, 1f
        )
    }

    private val blendShader: Shader

    private val blendExtFrontShader: Shader

    private val blendExtMaskShader: Shader

    private val blendExtFrontExtMaskShader: Shader

    /**
     * Every variant reuses the same vertex shader and differs only in its fragment shader; a
     * missing source makes checkNotNull throw IllegalStateException, so construction fails.
     */
    init {
        val vertexShaderSource = checkNotNull(ShaderLoader.loadShaderSource("BlenderVertexShader.vsh")) {
            "Can't load vertex shader"
        }
        val nonExtFragmentShaderSource = checkNotNull(ShaderLoader.loadShaderSource("BlenderFragmentShader.fsh")) {
            "Can't load fragment shader"
        }
        val extFragmentShaderSource = checkNotNull(ShaderLoader.loadShaderSource("BlenderFragmentShader_ExtFront.fsh")) {
            "Can't load fragment ext front shader"
        }
        val extMaskFragmentShaderSource = checkNotNull(ShaderLoader.loadShaderSource("BlenderFragmentShader_ExtMask.fsh")) {
            "Can't load fragment ext mask shader"
        }
        val extFrontExtMaskFragmentShaderSource =
            checkNotNull(ShaderLoader.loadShaderSource("BlenderFragmentShader_ExtFront_ExtMask.fsh")) {
                "Can't load fragment ext front ext mask shader"
            }

        blendShader = Shader(vertexShaderSource, nonExtFragmentShaderSource)
        blendExtFrontShader = Shader(vertexShaderSource, extFragmentShaderSource)
        blendExtMaskShader = Shader(vertexShaderSource, extMaskFragmentShaderSource)
        blendExtFrontExtMaskShader = Shader(vertexShaderSource, extFrontExtMaskFragmentShaderSource)
    }

    /**
     * Declared after the init block because Kotlin runs initializers in order, so the shader
     * properties are already assigned here; vertexStruct comes from the companion and is ready
     * before any instance exists.
     */
    private val drawer = DynamicDrawer(
        shader = blendShader,
        structs = listOf(vertexStruct),
        buffers = listOf(vertexBuffer)
    )

    private val drawerExtFront = DynamicDrawer(
        shader = blendExtFrontShader,
        structs = listOf(vertexStruct),
        buffers = listOf(vertexBuffer)
    )

    private val drawerExtMask = DynamicDrawer(
        shader = blendExtMaskShader,
        structs = listOf(vertexStruct),
        buffers = listOf(vertexBuffer)
    )

    private val drawerExtFrontExtMask = DynamicDrawer(
        shader = blendExtFrontExtMaskShader,
        structs = listOf(vertexStruct),
        buffers = listOf(vertexBuffer)
    )

    /**
     * Positions the front layer using blenderInstruction and renderTransform, mixes it with
     * backTexture in the shader, and issues exactly one draw. Every uniform the shaders read is
     * set on every path: for example, a missing mask or LUT still binds the empty texture and
     * sends neutral values.
     */
    fun blend(
        frontTexture: TexturePointer,
        backTexture: TexturePointer,
        mask: LayerCompositor.MaskPointer?,
        blenderInstruction: BlenderInstruction,
        viewportSize: Size,
        frameResourcesPointers: FrameResourcesPointers,
        renderTransform: Matrix4f
    ) {
        // Returned to the pool at the end of this method, after the draw has consumed it.
        val attributes = attributesPool.obtain()

        // The orthographic range is -aspect..aspect horizontally and -1..1 vertically, so
        // positions below are in aspect-scaled units. For a 1920x1080 viewport the range is about
        // -1.778..1.778.
        val projection = Matrix4f().also {
            val aspectRatio = viewportSize.width.toFloat() / viewportSize.height.toFloat()
            it.setOrtho(-aspectRatio, aspectRatio, -1f, 1f)
            it.multiply(renderTransform)
        }
        attributes.names.add(Pair("projection", projection))

        val aspectRatio = viewportSize.width.toFloat() / viewportSize.height.toFloat()
        // Maps normalized coordinates with y growing downward into the projection's space. For
        // example, with aspect 1.778, the point (0.75, 0.25) becomes ((1.5 - 1) * 1.778, 1 - 0.5)
        // = (0.889, 0.5), and (0.5, 0.5) becomes the origin.
        val center = blenderInstruction.center.run {
            Vector2((2 * x - 1) * aspectRatio, 1 - 2 * y)
        }
        val anchor = blenderInstruction.anchorPoint.run {
            Vector2((2 * x - 1) * aspectRatio, 1 - 2 * y)
        }
        val scale = blenderInstruction.scale
        val flipLeftToRight = blenderInstruction.flipLeftToRight
        val flipTopToBottom = blenderInstruction.flipTopToBottom
        val skew = blenderInstruction.skew
        val rotation = blenderInstruction.rotation
        // Only the width is stretched by the aspect ratio, so a model size of (1, 1) spans the
        // whole viewport. At 1920x1080 it becomes (1.778, 1), which scales the unit quad's -1..1
        // corners to the projection's edges.
        val modelSize = blenderInstruction.modelSize
            .run { SizeF.of(width * aspectRatio, height) }

        // Transform steps are applied in this order: move to the anchor, rotate, skew, shift from
        // anchor to center, then scale. As a result, rotation and skew pivot around the anchor and
        // not the layer's center.
        val model = Matrix4f().also {
            it.translate(anchor.x, anchor.y)

            it.setRotate(rotation.x, 1f, 0f, 0f)
            it.setRotate(rotation.y, 0f, 1f, 0f)
            it.setRotate(rotation.z, 0f, 0f, 1f)

            // Skew angles go through tan, so they are in radians; the factors land in the two
            // off-diagonal elements of an otherwise default matrix.
            val skewMatrix = Matrix4f().also { matrix ->
                val skewXFactor = tan(skew.x.toDouble()).toFloat()
                val skewYFactor = tan(skew.y.toDouble()).toFloat()
                matrix.setElement(1, 0, skewXFactor)
                matrix.setElement(0, 1, skewYFactor)
            }
            it.multiply(skewMatrix)

            // center and anchor need to be in correct aspect ratio
            val offset = center - anchor
            it.translate(offset.x, offset.y)

            // The instruction's scale is applied before the model size; the flips are applied
            // last, and only when their flags are set.
            it.applyScale(scale)
            it.applyScale(Vector2(modelSize.width, modelSize.height))
            if (flipTopToBottom) {
                it.applyScale(bottomRightNdc)
            }
            if (flipLeftToRight) {
                it.applyScale(topLeftNdc)
            }
        }
        attributes.names.add(Pair("model", model))

        attributes.names.add(Pair("frontTextureTransform", frontTexture.transform))

        attributes.names.add(Pair("blendMode", blenderInstruction.blendingMode.value))
        attributes.names.add(Pair("frontOpacity", blenderInstruction.opacity))
        // Colour-space uniforms are sent only for external frames; for other front textures these
        // uniforms are left unset.
        if (frontTexture is ExternalTexturePointer) {
            // colour transfer of the decoded frame -> transfer function index used by the shader
            val transferFunction = when (frontTexture.colorTransfer) {
                // Colour transfer 3 maps to 1, 6 maps to 2, 7 maps to 3, and any other value maps
                // to 0.
                3 -> 1
                6 -> 2
                7 -> 3
                else -> 0
            }
            attributes.names.add(Pair("transferFunction", transferFunction))

            // A colour standard of 6 selects colorSpaceMatrix; every other value selects IDENTITY.
            val gamutConversion = if (frontTexture.colorStandard == 6) {
                ColorTransformations.colorSpaceMatrix
            } else {
                ColorTransformations.IDENTITY
            }
            attributes.names.add(Pair("gamutConversion", gamutConversion))
        }

        // The binding route chosen here also decides the drawer: an external front texture ends up
        // in uniforms, which is what selects an ExtFront shader.
        bindTexture(frontTexture, FRONT_TEXTURE_NAME, attributes)

        // The back texture always gets a fresh Matrix4f, unlike the front texture and the mask,
        // which carry their own transforms.
        attributes.names.add(Pair("backTextureTransform", Matrix4f()))

        bindTexture(backTexture, BACK_TEXTURE_NAME, attributes)

        // Without a mask the shader receives a mode of -1, no inversion, a fresh matrix and the
        // empty texture. This means the mask sampler is always bound through bindings in that
        // case.
        attributes.names.add(Pair("useFrontMask", mask != null))
        attributes.names.add(Pair("frontMaskMode", mask?.type?.value ?: -1))
        attributes.names.add(Pair("frontMaskInvert", mask?.invert ?: false))
        attributes.names.add(Pair("maskTextureTransform", mask?.frameTexture?.transform ?: Matrix4f()))

        bindTexture(mask?.frameTexture ?: emptyTexturePointer, FRONT_MASK_TEXTURE_NAME, attributes)

        val lut = blenderInstruction.lut
        // Falls back to the empty texture when there is no LUT or when its image is absent from
        // the frame's texture map. In the second case useLut stays true while the empty texture is
        // sampled.
        val lutTexturePointer = lut?.lutImage
            ?.let(frameResourcesPointers.textures::get)
            ?: emptyTexturePointer
        // The LUT is treated as a cube with an edge equal to the texture width. A width of 33
        // gives the vector (33, 33, 33).
        val lutSize = lutTexturePointer.size.width.toFloat()
        attributes.names.add(Pair("useLut", lut != null))
        attributes.names.add(Pair("lutSize", Vector3(lutSize, lutSize, lutSize)))
        attributes.names.add(Pair("lutIntensity", lut?.intensity ?: 0f))

        bindTexture(lutTexturePointer, LUT_TEXTURE_NAME, attributes)

        val adjustInstruction = blenderInstruction.adjustment

        // A null or default adjustment skips all CPU-side LUT work but still binds toneTexture, so
        // the shader's toneLUT sampler always has a texture. The texture then holds whatever an
        // earlier call loaded.
        if (adjustInstruction == null || adjustInstruction == AdjustInstruction.DEFAULT) {
            attributes.names.add(Pair("useAdjust", false))
            attributes.names.add(Pair("vibrance", 0f))
            attributes.names.add(Pair("tonalTransform", Matrix4f()))
            attributes.bindings[TONE_LUT_TEXTURE_NAME] = toneTexture
        } else {
            attributes.names.add(Pair("useAdjust", true))
            attributes.names.add(Pair("vibrance", adjustInstruction.vibrance))

            val autoTint = adjustInstruction.autoTint
            val temperature = adjustInstruction.temperature
            val hueRotation = adjustInstruction.hueRotation
            val autoTone = adjustInstruction.autoTone

            // Starts from the adjustment conversion matrix, rotates it by autoTone about the x
            // axis, and applies the tint and temperature offsets. It then scales the second and
            // third axes by 1 + hueRotation (0.2 gives 1.2) and converts back. The result is
            // transposed before it is sent.
            val tonalTransform = Matrix4f().also {
                val albedoTransform = Matrix4f().apply {
                    setIdentity()
                    // autoTint and temperature go into column 3 of rows 1 and 2, so they act as
                    // offsets added to those components.
                    setElement(1, 3, autoTint)
                    setElement(2, 3, temperature)
                }

                it.copyFrom(AdjustOperations.conversionMatrix)
                it.setRotate(autoTone, 1f, 0f, 0f)
                it.multiply(albedoTransform)
                it.scale(1f, 1f + hueRotation, 1f + hueRotation)
                it.multiply(AdjustOperations.inverseConversionMatrix)
                it.transpose()
            }
            attributes.names.add(Pair("tonalTransform", tonalTransform))

            val highlights = adjustInstruction.highlights
            val shadows = adjustInstruction.shadows
            val gamma = adjustInstruction.gamma
            val strength = adjustInstruction.strength

            val tonalLut = Mat()
            val contrastLUT = Mat()

            // contrast
            val contrastMat = (if (shadows >= 0) {
                AdjustMatrices.positiveContrastMatrix
            } else {
                AdjustMatrices.negativeContrastMatrix
            }).clone()
            // Blends between the signed contrast curve and the identity curve by |shadows|. For
            // example, shadows = -0.25 gives 0.25 * negative curve + 0.75 * identity, and 0 gives
            // the identity curve.
            val contrastWeight = abs(shadows).toDouble()
            val contrastIdentityLut = AdjustMatrices.identityLookupMatrix.clone()
            Core.addWeighted(contrastMat, contrastWeight, contrastIdentityLut, 1.0 - contrastWeight, 0.0, contrastLUT)
            // Only the clones are released, so the shared matrices in AdjustMatrices stay usable
            // for later calls.
            contrastMat.release()
            contrastIdentityLut.release()

            val albedoLut = Mat()
            val matToUse = (if (highlights >= 0) {
                AdjustMatrices.positiveBrightnessMatrix
            } else {
                AdjustMatrices.negativeBrightnessMatrix
            }).clone()
            // Same weighting for brightness, driven by |highlights|, using the positive curve when
            // highlights is zero or more.
            val albedoWeight = abs(highlights).toDouble()
            val albedoIdentityLut = AdjustMatrices.identityLookupMatrix.clone()
            Core.addWeighted(matToUse, albedoWeight, albedoIdentityLut, 1 - albedoWeight, 0.0, albedoLut)
            albedoIdentityLut.release()
            matToUse.release()

            // The contrast and brightness curves are summed element-wise into one tone curve, and
            // then both inputs are released.
            Core.add(contrastLUT, albedoLut, tonalLut)
            contrastLUT.release()
            albedoLut.release()

            // gamma
            val gammaLut = AutoCloseableMatWrapper(tonalLut).use {
                // Each curve value is raised to 4^gamma. Gamma 0 leaves the curve unchanged, 0.5
                // squares it, and -0.5 takes its square root.
                Mat().also { gammaLut ->
                    val factor = 4.0.pow(gamma.toDouble()).toFloat().toDouble()
                    Core.pow(tonalLut, factor, gammaLut)
                }
            }

            // Multiplies by strength * 255 to scale the curve into the 0..255 range of the
            // single-channel texture; strength 1 maps 1.0 to 255.
            val toneLutImageMat = AutoCloseableMatWrapper(gammaLut).use {
                Mat().also { strengthLut ->
                    Core.multiply(gammaLut, Scalar(strength * 255.0), strengthLut)
                }
            }
            // The Mat is released right after upload; from then on the GPU copy in toneTexture is
            // the only one left.
            toneTexture.load(toneLutImageMat)
            toneLutImageMat.release()
            attributes.bindings[TONE_LUT_TEXTURE_NAME] = toneTexture
        }

        // The when covers null and both instruction kinds; each branch sends the type uniform from
        // getChromaKeyType, so the shader always knows which key is active.
        when (val chromaKey = blenderInstruction.chromaKey) {
            is ChromaKeyTrainedModelInstruction -> {
                val chromaKeyModel = chromaKey.chromaKeyModel
                attributes.names.add(Pair(CHROMA_KEY_TYPE_UNIFORM_NAME, getChromaKeyType(chromaKey)))
                attributes.names.add(Pair(CHROMA_KEY_COLOR_UNIFORM_NAME, chromaKeyModel.color))
                attributes.names.add(Pair(CHROMA_KEY_COV_INV_UNIFORM_NAME, chromaKeyModel.covarianceInverse))
                attributes.names.add(
                    Pair(CHROMA_KEY_COV_DET_INV_SQRT_UNIFORM_NAME, chromaKeyModel.covarianceDeterminantInverseSqrt)
                )
                attributes.names.add(
                    Pair(CHROMA_KEY_MIN_OFFSET_AB_UNIFORM_NAME, Vector2(chromaKeyModel.minOffsetA, chromaKeyModel.minOffsetB))
                )
                attributes.names.add(
                    Pair(CHROMA_KEY_MAX_OFFSET_AB_UNIFORM_NAME, Vector2(chromaKeyModel.maxOffsetA, chromaKeyModel.maxOffsetB))
                )
                attributes.names.add(Pair(CHROMA_KEY_MIN_MASK_UNIFORM_NAME, chromaKeyModel.minMask))
                attributes.names.add(Pair(CHROMA_KEY_MAX_MASK_UNIFORM_NAME, chromaKeyModel.maxMask))
                attributes.names.add(Pair(CHROMA_KEY_MIN_LUMA_UNIFORM_NAME, chromaKeyModel.minLuma))
                attributes.names.add(Pair(CHROMA_KEY_MAX_LUMA_UNIFORM_NAME, chromaKeyModel.maxLuma))
                attributes.names.add(Pair(CHROMA_KEY_SIGMA_UNIFORM_NAME, chromaKeyModel.sigma))
                attributes.names.add(Pair(CHROMA_KEY_LUMA_FACTOR_UNIFORM_NAME, chromaKeyModel.lumaFactor))
                attributes.names.add(Pair(CHROMA_KEY_SHADOW_INTENSITY_UNIFORM_NAME, chromaKeyModel.shadowIntensity))
                attributes.names.add(Pair(CHROMA_KEY_SHADES_INTENSITY_UNIFORM_NAME, chromaKeyModel.shadesIntensity))
            }
            is ChromaKeyColorDistInstruction -> {
                attributes.names.add(Pair(CHROMA_KEY_TYPE_UNIFORM_NAME, getChromaKeyType(chromaKey)))
                attributes.names.add(Pair(CHROMA_KEY_COLOR_UNIFORM_NAME, chromaKey.color))
                attributes.names.add(Pair(CHROMA_KEY_GLOBAL_THRESHOLD_UNIFORM_NAME, chromaKey.distanceThreshold))
                attributes.names.add(Pair(CHROMA_KEY_GLOBAL_SPREAD_UNIFORM_NAME, chromaKey.distanceFalloff))
            }
            // With no chroma key, only the type 0 is sent; the other chroma uniforms are not set.
            null -> {
                attributes.names.add(Pair(CHROMA_KEY_TYPE_UNIFORM_NAME, getChromaKeyType(null)))
            }
        }

        // Only bindTexture's external branch writes into uniforms, so these flags are true exactly
        // when the front texture or the mask arrived as an ExternalTexturePointer. The empty
        // fallback is an ObjectTexturePointer and never sets them.
        val hasFrontExtSampler = attributes.uniforms.containsKey(FRONT_TEXTURE_NAME)
        val hasFrontExtMask = attributes.uniforms.containsKey(FRONT_MASK_TEXTURE_NAME)

        // The four combinations of the two flags map one-to-one to the four drawers; the else
        // branch cannot be reached.
        val drawerToUse = when {
            hasFrontExtSampler && hasFrontExtMask -> drawerExtFrontExtMask
            !hasFrontExtSampler && hasFrontExtMask -> drawerExtMask
            hasFrontExtSampler && !hasFrontExtMask -> drawerExtFront
            !hasFrontExtSampler && !hasFrontExtMask -> drawer
            else -> throw IllegalStateException("how?! we cover all the cases")
        }

        // Names, bindings and uniforms are passed as separate collections, so each drawer receives
        // the textures and external GL names apart from the plain uniform values.
        drawerToUse.drawInstanced(4, attributes.names, attributes.bindings, attributes.uniforms)

        // Recycling clears the holder, so nothing from this draw leaks into the next call that
        // obtains it.
        attributesPool.recycle(attributes)
    }

    /**
     * Releases every GPU object created in the initializers; the Blender must not be used after
     * this call.
     */
    override fun dispose() {
        toneTexture.dispose()
        vertexBuffer.dispose()

        blendShader.dispose()
        blendExtFrontShader.dispose()
        blendExtMaskShader.dispose()
        blendExtFrontExtMaskShader.dispose()

        drawer.dispose()
        drawerExtFront.dispose()
        drawerExtMask.dispose()
        drawerExtFrontExtMask.dispose()
    }

    /**
     * Object and pool-backed pointers go into bindings as texture objects, while external pointers
     * go into uniforms by their raw GL name. Any other pointer type binds nothing under the given
     * name.
     */
    private fun bindTexture(texturePointer: TexturePointer, name: String, attributes: ShaderAttributes) {
        when (texturePointer) {
            is ObjectTexturePointer -> {
                attributes.bindings[name] = texturePointer.texture
            }
            is ExternalTexturePointer -> {
                attributes.uniforms[name] = texturePointer.glName
            }
            is FboPoolTexturePointer -> {
                // For a pool pointer, the texture attached to its FBO is what gets sampled.
                attributes.bindings[name] = texturePointer.fbo.texture
            }
        }
    }

    private companion object {
        /**
         * These strings must match the uniform names declared in the Blender fragment shaders.
         */
        private const val CHROMA_KEY_TYPE_UNIFORM_NAME = "chromaKeyType"

        private const val CHROMA_KEY_COLOR_UNIFORM_NAME = "chromaKeyColor"

        // trained model uniform names
        private const val CHROMA_KEY_COV_INV_UNIFORM_NAME = "chromaCovarianceInverse"
        private const val CHROMA_KEY_COV_DET_INV_SQRT_UNIFORM_NAME =
            "chromaCovarianceDeterminantInverseSqrt"
        private const val CHROMA_KEY_SIGMA_UNIFORM_NAME = "chromaKeySigma"
        private const val CHROMA_KEY_LUMA_FACTOR_UNIFORM_NAME = "chromaKeyLumaFactor"
        private const val CHROMA_KEY_SHADOW_INTENSITY_UNIFORM_NAME = "chromaKeyShadowIntensity"
        private const val CHROMA_KEY_SHADES_INTENSITY_UNIFORM_NAME = "chromaKeyShadesIntensity"
        private const val CHROMA_KEY_MIN_OFFSET_AB_UNIFORM_NAME = "chromaMinOffsetAB"
        private const val CHROMA_KEY_MAX_OFFSET_AB_UNIFORM_NAME = "chromaMaxOffsetAB"
        private const val CHROMA_KEY_MIN_MASK_UNIFORM_NAME = "chromaMinMask"
        private const val CHROMA_KEY_MAX_MASK_UNIFORM_NAME = "chromaMaxMask"
        private const val CHROMA_KEY_MIN_LUMA_UNIFORM_NAME = "chromaMinLuma"
        private const val CHROMA_KEY_MAX_LUMA_UNIFORM_NAME = "chromaMaxLuma"

        // color distance chroma key uniform names
        private const val CHROMA_KEY_GLOBAL_THRESHOLD_UNIFORM_NAME = "chromaKeyGlobalThreshold"
        private const val CHROMA_KEY_GLOBAL_SPREAD_UNIFORM_NAME = "chromaKeyGlobalSpread"
        private const val TONE_LUT_TEXTURE_NAME = "toneLUT"
        private const val FRONT_TEXTURE_NAME = "frontTexture"
        private const val FRONT_MASK_TEXTURE_NAME = "frontMaskTexture"
        private const val BACK_TEXTURE_NAME = "backTexture"
        private const val LUT_TEXTURE_NAME = "lutTexture"

        /**
         * Describes the interleaved vertex layout: four floats of position followed by two floats
         * of texture coordinates, six floats per vertex, matching the rows in vertexBuffer.
         */
        private val vertexStruct = GpuStruct(
            "VERTEX", Lists.newArrayList(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )

        /**
         * @return 0 for no chroma key, 1 for a color distance chroma key instruction and 2 for a trained model
         * chroma key instruction
         */
        private fun getChromaKeyType(chromaKeyInstruction: ChromaKeyInstruction?): Int {
            // The when lists null and both instruction classes with no else branch.
            return when (chromaKeyInstruction) {
                null -> 0
                is ChromaKeyColorDistInstruction -> 1
                is ChromaKeyTrainedModelInstruction -> 2
            }
        }
    }
}
