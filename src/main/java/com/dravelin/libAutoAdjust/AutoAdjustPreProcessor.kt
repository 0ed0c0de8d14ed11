package com.dravelin.libAutoAdjust

import com.dravelin.common.render.gpu.Vector3
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import javax.inject.Inject

class AutoAdjustPreProcessor @Inject constructor(private val textureManager: TextureManager,
                                                 private val openCvCore: OpenCvCore) : PreProcessor {

    override val name: String
        get() = "autoAdjust"

    override suspend fun process(params: PreProcessor.Params): PreProcessorResult {
        val matDesired = params.let {
            textureManager.loadTexture(it.textureUuid).texture.readMat()
        }
        //Create the scale vector
        //calculate average, check every channel and divide in its average to get the scale
        val m = openCvCore.mean2(matDesired)
        matDesired.release()
        // Keep every channel average at least one 8-bit level, so an all-black image or a channel
        // that is zero everywhere does not give NaN or infinite scales
        m.set(m.`val`.map { maxOf(it, 1.0) }.toDoubleArray())
        // Only the first three channel means count, so a fourth channel is ignored.
        val brightness = (m.`val`[0] + m.`val`[1] + m.`val`[2]) / 3
        // Each channel's scale pulls its mean to the overall brightness, e.g. means (50, 100, 150)
        // give brightness 100 and scales (2, 1, 0.667).
        val scalarVecBGR = Vector3(
                (brightness / m.`val`[0]).toFloat(),
                (brightness / m.`val`[1]).toFloat(),
                (brightness / m.`val`[2]).toFloat(),
        )
        return PreProcessorResult(
                processorName = name,
                results = mapOf("magicFixRGBScaleVector" to scalarVecBGR),
                status = PreProcessorResult.Status.Complete,
                params = params
        )
    }

    override fun dispose() {
        //NO-OP
    }

    /**
     * A duplicated layer is snapshotted instead of recomputed, so this is always the opposite of
     * requiresProcessing.
     */
    override fun canProcess(params: PreProcessor.Params): Boolean {
        return params.reason != SnapshotReason.LAYER_DUPLICATE
    }

    override fun requiresProcessing(params: PreProcessor.Params): Boolean {
        // We only want to create a snapshot when a layer is duplicated
        return params.reason == SnapshotReason.LAYER_DUPLICATE
    }
}
