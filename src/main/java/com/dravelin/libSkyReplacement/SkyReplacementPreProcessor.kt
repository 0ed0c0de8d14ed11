package com.dravelin.libSkyReplacement

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES30
import androidx.core.math.MathUtils
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libSkyReplacement.sky.SkyNNBinaryModel
import com.dravelin.libSkyReplacement.sky.SkyNetworkModelBuilder
import org.opencv.core.Size
import java.util.Collections
import java.util.PriorityQueue
import javax.inject.Inject
import kotlin.math.floor

/**
 * Calculates the horizon (from the sky model's mask) and make horizon available as a prop of model.
 */
class SkyReplacementPreProcessor @Inject constructor(
    private val textureManager: TextureManager,
    private val textureFactory: TextureFactory,
    private val openCv: OpenCv,
    private val skyNetworkModelBuilder: SkyNetworkModelBuilder
) : AutoDisposableResource(), PreProcessor {

    /**
     * Built on the first process call and only once; it is tracked, so it is released
     * when this pre-processor is disposed.
     */
    private val skyNetworkModel: Lazy<SkyNNBinaryModel> = lazy {
        val builder = skyNetworkModelBuilder
        val buffer = builder.neuralNetFactory.modelBuffer
        val model = SkyNNBinaryModel(builder.openCv, builder.neuralNetFactory, buffer)
        // Released together with this pre-processor.
        track(model)
        model
    }

    override val name = "skyReplacement"

    private val trackedTextureIds = mutableSetOf<String>()

    override suspend fun process(parameters: PreProcessor.Params): PreProcessorResult {
        val texture = textureManager.loadTexture(parameters.textureUuid).texture
        // Textures hold their rows bottom-up (the import flips them for GL): the network and the
        // horizon want the photo upright, the mask texture the texture's own row order.
        val inputBitmap = texture.readBitmap().let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { setScale(1f, -1f) }, false) }
        val mask = skyNetworkModel.value.predictMask(inputBitmap).getMask()

        val horizon = if (mask.empty()) {
            // No sky mask: use a 0.001 horizon.
            0.001f
        } else {
            // Scale the mask so that it has bitMapLongestEdge rows.
            val bitMapLongestEdge = 256
            // Keeps the aspect ratio: a mask of 512 rows and 384 columns scales by 0.5 to 256 by
            // 192.
            val scale = (bitMapLongestEdge / mask.rows().toDouble())
            val scaled = Size(scale * mask.cols(), scale * mask.rows())
            openCv.imgproc.resize(mask, mask, scaled)
            // For each column, going from bottom to top, find the first pixel >= 127.
            val pq = PriorityQueue<Int>(mask.cols(), Collections.reverseOrder<Int>())
            // Indexing assumes one byte per pixel in row-major order.
            val maskBytes = ByteArray(mask.rows() * mask.cols())
            mask.get(0, 0, maskBytes)
            for (col in 0 until mask.cols()) {
                // go up the column, get the first pixel >= 127
                for (row in mask.rows() - 1 downTo 0) {
                    // Masking with 0xff turns the signed byte into 0..255 before the threshold.
                    if ((maskBytes[row * mask.cols() + col].toInt() and 0xff) >= 127) {
                        pq.add(row)
                        break
                    }
                }
            }
            // Too few columns contain sky.
            if (pq.size < 5) {
                0.001f
            } else {
                // An average row of 192 in 256 rows gives a horizon of 1 - 0.75 = 0.25; the clamp
                // keeps results within 0.001..0.999.
                var total = 0.0
                val portionToConsider = 0.2
                // With at least five entries n is at least 1, so the average never divides by
                // zero; 100 sky columns give n = 20, the 20 lowest sky rows.
                val n = floor(pq.size * portionToConsider).toInt()
                for (i in 0 until n) {
                    total += pq.poll()!!
                }
                // 0 at the bottom of the image and 1 at the top
                val avg = (total / n).toFloat()
                // avg divided by the row count to take into account different resolution images
                MathUtils.clamp(1 - avg / mask.rows(), 0.001f, 0.999f)
            }
        }
        org.opencv.core.Core.flip(mask, mask, 0)
        openCv.imgproc.convertColor(mask, mask, org.opencv.imgproc.Imgproc.COLOR_GRAY2RGB)
        val skyMaskTexture = textureFactory.createTexture(1, 1, Texture.Type.RGB8Unorm, false)
        skyMaskTexture.load(mask)

        // Half the input size, kept at least 1 so a one-pixel-wide input still gets a valid
        // texture.
        val skyTextureWidth = (texture.width / 2).coerceAtLeast(1)
        val skyTextureHeight = (texture.height / 2).coerceAtLeast(1)
        val skyTexture = textureFactory.createTexture(
            skyTextureWidth, skyTextureHeight, texture.type,
            true
        )
        skyTexture.setFilters(
            GLES30.GL_LINEAR,
            GLES30.GL_LINEAR
        )
        skyTexture.setWrapMode(GLES30.GL_MIRRORED_REPEAT)

        val skyMaskTextureKey = textureManager.computeTextureKey(skyMaskTexture, Matrix4f())
        val skyTextureKey = textureManager.computeTextureKey(skyTexture, Matrix4f())

        // Tracked so dispose evicts both textures from the texture manager.
        trackedTextureIds.add(skyMaskTextureKey)
        trackedTextureIds.add(skyTextureKey)

        return PreProcessorResult(
            name,
            mapOf("skyHorizon" to horizon),
            mapOf(
                "skyMaskTexture" to skyMaskTextureKey,
                "skyTextureTexture" to skyTextureKey
            ),
            PreProcessorResult.Status.Complete,
            parameters
        )
    }

    override fun canProcess(parameters: PreProcessor.Params): Boolean {
        return when (parameters.reason) {
            SnapshotReason.LAYER_NEW,
            SnapshotReason.CROP,
            SnapshotReason.AI_FILTER,
            SnapshotReason.UNCROP -> true
            else -> false
        }
    }

    override fun requiresProcessing(parameters: PreProcessor.Params): Boolean {
        return !canProcess(parameters)
    }

    override fun dispose() {
        // Releases the network model, if it was built, before the tracked textures are evicted.
        super.dispose()
        trackedTextureIds.forEach {
            textureManager.evictTexture(it)
        }
        trackedTextureIds.clear()
    }
}
