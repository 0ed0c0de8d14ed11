/*
 * Draws a sky layer as a four-vertex quad using the SkyGeneration shaders, which the constructor
 * configures on the injected drawer. Each process call fetches the asset texture and reuses or
 * builds a cached, contrast-enhanced single-channel copy of it. It then derives two seeded offsets
 * and aspect-fill scales from the model, turns them into two sample transforms, and issues the
 * draw. The cached textures and helper processors belong to this object and are released in
 * dispose().
 */
package com.dravelin.libSkyReplacement.sky

import android.graphics.PointF
import android.opengl.GLES20
import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.DisposableObject
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix3f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libGraphic.colorConversion.ColorConversionProcessor
import com.dravelin.libGraphic.lut.TextureFromAssetProvider
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import javax.inject.Inject
import kotlin.math.max
import kotlin.random.Random
import timber.log.Timber

/**
 * Generates sky textures from sky assets.
 */
class SkyGenerationProcessor @Inject constructor(
    private val drawer: Drawer,
    private val textureFactory: TextureFactory,
    private val fboFactory: FboFactory,
    private val imgproc: Imgproc,
    private val colorConversionProcessor: ColorConversionProcessor,
    private val textureFromAssetProvider: TextureFromAssetProvider
) : DisposableObject {

    /**
     * offsetX and offsetY are random values in [0, 1) that computeOffsetMatrix scales down; the
     * shift values are multiplied by the model's shift.
     */
    private data class CloudLayerOffset(
        val offsetX: Float,
        val offsetY: Float,
        val shiftOffsetX: Float,
        val shiftOffsetY: Float
    )

    /**
     * Runs at construction time, before the cache field is initialised; the cast throws
     * ClassCastException for any Drawer that is not a DefaultDrawer.
     */
    init {
        val fields = listOf(
            GpuStructField("position", 2, false),
            GpuStructField("texcoord", 2, false)
        )
        val struct = GpuStruct("PASS_THROUGH_NDC", fields)
        (drawer as DefaultDrawer).configure(
            "shaders/SkyGeneration.vsh",
            "shaders/SkyGeneration.fsh",
            struct, BufferId.PASS_THROUGH_2_2_NDC
        )
    }

    /**
     * Keyed by assetId and filled lazily by process; entries are disposed only in dispose().
     */
    private val skyTextureCache = mutableMapOf<String, Texture>()

    internal fun process(inputSize: Size, model: SkyTextureGenerationModel):
            Texture {

        val sourceTexture = textureFromAssetProvider.getTexture(
            model.assetId, GLES20.GL_REPEAT, true
        )

        // Built only on the first call for an asset: a single-channel texture at half the source
        // size, each side at least 1 (e.g. 1024x512 gives 512x256).
        val sourceTextureDetails = skyTextureCache.computeIfAbsent(model.assetId) {
            val scaledSize = sourceTexture.size.scale(0.5f).toSize()
            val skyTextureDetails = textureFactory.createTexture(
                scaledSize.width.coerceAtLeast(1),
                scaledSize.height.coerceAtLeast(1),
                Texture.Type.R8Unorm,
                true
            )
            fboFactory.createFboForTexture(skyTextureDetails).use { fbo ->
                fbo.bind()
                colorConversionProcessor.convert(sourceTexture, fbo)
            }

            // The texture is read back to the CPU so CLAHE with clip limit Config.clH can run on
            // it in place, and the result is then uploaded again.
            val skyMat = skyTextureDetails.readMat()

            val clahe = imgproc.createClahe()
            clahe.setClipLimit(Config.clH)
            clahe.apply(skyMat, skyMat)
            skyTextureDetails.load(skyMat)
            skyTextureDetails.setFilters(
                GLES20.GL_LINEAR,
                GLES20.GL_LINEAR
            )
            skyMat.release()
            skyTextureDetails
        }

        val textureParams = mapOf(
            "sourceTexture" to sourceTexture.toTextureWrapper(),
            "detailsTexture" to sourceTextureDetails.toTextureWrapper()
        )

        // The seed is scaled and truncated, so 0.12345 becomes 1234. Equal seeds give equal
        // offsets, and the number and order of nextFloat calls below fix every value that follows.
        val random = Random(seed = (model.seed * FLOAT_PRECISION).toInt())
        val offset = PointF(random.nextFloat(), random.nextFloat())

        var additionalOffset = PointF(random.nextFloat(), random.nextFloat())
        // Redraws the second offset until its squared distance from the first one is large enough.
        while (true) {
            val dx = additionalOffset.x - offset.x
            val dy = additionalOffset.y - offset.y
            // The limit is compared with the squared distance, so the offsets must be at least
            // about 0.33 apart: (0.1, 0.1) and (0.3, 0.3) give 0.08 < 0.11, so the point is
            // redrawn.
            if (!(dy * dy + dx * dx < DISTANCE_FROM_ORIGINAL_OFFSET)) {
                break
            }
            additionalOffset = PointF(random.nextFloat(), random.nextFloat())
        }

        // The sky shift lies in [0.08, 0.1) on X and [0.016, 0.02) on Y; the cloud shift uses the
        // same ranges from lower minimums, [0.04, 0.06) and [0.008, 0.012).
        val skyParams = CloudLayerOffset(
            offset.x,
            offset.y,
            random.nextFloat() * SHIFT_RANGE_X + MIN_SHIFT_X_SKY_LAYER,
            random.nextFloat() * SHIFT_RANGE_Y + MIN_SHIFT_Y_SKY_LAYER
        )

        val cloudParams = CloudLayerOffset(
            additionalOffset.x,
            additionalOffset.y,
            random.nextFloat() * SHIFT_RANGE_X + MIN_SHIFT_X_CLOUD_LAYER,
            random.nextFloat() * SHIFT_RANGE_Y + MIN_SHIFT_Y_CLOUD_LAYER
        )

        val shift = model.shift
        val horizon = model.horizon
        val isTextureOverlay = model.isOverlay

        // If SizeF rejects the computed dimensions, the size and horizon are logged and the
        // exception is rethrown. Worked example: input 1000x800 with horizon 0.5 gives a sky area
        // of 1000x400. A 2000x1000 source gives ratios 2.0 and 2.5, which normalise to (1, 0.8)
        // and then become (1, 1.6) after dividing by 1 - horizon.
        val inputTextureAspectFill = try {
            SizeF(inputSize.width.toFloat(), inputSize.height * (1f - horizon))
        } catch (e: IllegalArgumentException) {
            Timber.tag(SkyGenerationProcessor::class.java.simpleName).e(
                "inputTextureAspectFill, size: $inputSize, horizon: $horizon"
            )
            throw e
        }.let { sizeF ->
            SizeF(sourceTexture.size.width / sizeF.width, sourceTexture.size.height / sizeF.height)
        }.let { size ->
            if (size.height < size.width) {
                SizeF(size.height / size.width, 1f)
            } else {
                SizeF(1f, size.width / size.height)
            }
        }.let { size ->
            SizeF(
                size.width,
                size.height / (1f - horizon)
            )
        }
        // 0.85 for overlays, 0.5 otherwise; the example above then scales to (0.5, 0.8).
        val horizonWeight = getHorizonWeight(isTextureOverlay)

        val textureScalingFactor = SizeF(
            inputTextureAspectFill.width * horizonWeight,
            inputTextureAspectFill.height * horizonWeight
        )

        val skySample1 = computeOffsetMatrix(
            skyParams, textureScalingFactor, shift, isTextureOverlay
        )

        val skySample2 = computeOffsetMatrix(
            cloudParams, textureScalingFactor, shift, isTextureOverlay
        )

        val drawerParams = listOf<android.util.Pair<String, Any>>(
            android.util.Pair("detailsAmount", model.details),
            android.util.Pair("skySample1Transform", skySample1),
            android.util.Pair("skySample2Transform", skySample2),
            android.util.Pair("useSingleSkySample", model.isOverlay)
        )

        // Draws a four-vertex strip; process binds no output target for this draw itself.
        drawer.drawWithParams(
            GLES20.GL_TRIANGLE_STRIP,
            4,
            drawerParams,
            textureParams
        )
        // Returns the asset texture, not the rendered output.
        return sourceTexture
    }

    /**
     * Scales offsets by 1 - horizonWeight - MAX_OFFSET: 0.4 on X and 0.48 on Y normally, 0.05 and
     * 0.13 for overlays. The shift then slides the layer back by half the shift offset: with
     * offsetX 0.2 and shiftOffsetX 0.09, shift 0 gives 0.245 and shift 1 gives 0.2.
     */
    private fun computeOffsetMatrix(
        offset: CloudLayerOffset,
        size: SizeF,
        shift: Float,
        isTextureOverlay: Boolean
    ): Matrix3f {
        val horizonWeight = getHorizonWeight(isTextureOverlay)
        val offsetX = offset.offsetX * (1f - horizonWeight - MAX_OFFSET_X)
        val offsetY = offset.offsetY * (1f - horizonWeight - MAX_OFFSET_Y)
        val offsetScale = 0.5f
        val offsetXClamped = max(0f, offsetX + offset.shiftOffsetX * offsetScale) -
                offset.shiftOffsetX * shift * offsetScale
        val offsetYClamped = max(0f, offsetY + offset.shiftOffsetY * offsetScale) -
                offset.shiftOffsetY * shift * offsetScale
        val offsetMatrix = Matrix3f()
        offsetMatrix.setIdentity()
        offsetMatrix.translate(offsetXClamped, offsetYClamped)
        val cropMatrix = Matrix3f()
        cropMatrix.setIdentity()
        // Indices 0 and 4 are the diagonal scale entries of the 3x3 matrix.
        cropMatrix.values[0] = size.width
        cropMatrix.values[4] = size.height
        val res = Matrix3f()
        res.setProduct(offsetMatrix, cropMatrix)
        System.arraycopy(res.values, 0, offsetMatrix.values, 0, offsetMatrix.values.size)
        return offsetMatrix
    }

    /**
     * Clearing the cache keeps a second dispose call from disposing the same textures again.
     */
    override fun dispose() {
        colorConversionProcessor.dispose()
        textureFromAssetProvider.dispose()
        skyTextureCache.values.forEach { it.dispose() }
        skyTextureCache.clear()
        drawer.dispose()
    }

    private companion object {
        object Config {
            /**
             * Clip limit for the CLAHE step in process.
             */
            const val clH = 3.0
        }

        const val MIN_SHIFT_X_SKY_LAYER = 0.08f
        const val MIN_SHIFT_Y_SKY_LAYER = 0.016f
        const val MIN_SHIFT_X_CLOUD_LAYER = 0.04f
        const val MIN_SHIFT_Y_CLOUD_LAYER = 0.008f
        const val SHIFT_RANGE_X = 0.1f - MIN_SHIFT_X_SKY_LAYER
        const val SHIFT_RANGE_Y = 0.02f - MIN_SHIFT_Y_SKY_LAYER
        const val MAX_OFFSET_X = 0.1f
        const val MAX_OFFSET_Y = 0.02f
        const val FLOAT_PRECISION = 10000
        /**
         * Threshold on the squared distance between the two layer offsets, equal to 0.11.
         */
        const val DISTANCE_FROM_ORIGINAL_OFFSET = 0.22 * 0.5

        fun getHorizonWeight(isTextureOverlay: Boolean) =
            if (isTextureOverlay) 0.85f else 0.5f
    }
}
