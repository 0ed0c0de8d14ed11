package com.dravelin.libSkyReplacement.sky

import com.dravelin.common.nn.NeuralNetworkModelBuilder
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.libOpenCv.OpenCv
import java.nio.ByteBuffer
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * A helper class for generating an initial approximate sky mask from the NN model output.
 */
class SkyMask(
    openCv: OpenCv,
    byteBuffer: ByteBuffer,
    smallImageMat: Mat
) : NeuralNetworkModelBuilder.Mask {
    private val mask : Mat
    private val guideMat = openCv.matFactory.create()
    private val channels = ArrayList<Mat>(2)

    init {
        // The guide is built from 3 channels, so the alpha channel is dropped.
        openCv.imgproc.convertColor(smallImageMat, guideMat, Imgproc.COLOR_RGBA2RGB)
        val outputMats = openCv.matFactory.createFromBuffer(CvType.CV_32FC2, byteBuffer)
        // The buffer-backed mat is closed once it has been split. The channel mats stay in use.
        AutoCloseableMatWrapper(outputMats).use {
            openCv.openCvCore.split(outputMats, channels)
        }
        mask = openCv.matFactory.create()
        // Only the first of the two output channels feeds the mask.
        val gaussianImage = channels[0]
        val s = LTGuidedFilter(openCv)
        val resultMask = s.filter(gaussianImage, guideMat, 4, 650.25)
        AutoCloseableMatWrapper(resultMask).use {
            // Values are multiplied by 255, so 1.0 maps to 255.
            resultMask.convertTo(mask, CvType.CV_8UC1, 255.0)
            resultMask.release()
        }
        guideMat.release()
        channels.forEach { it.release() }
    }

    /**
     * Returns a clone of the generated mask.
     * This mask should be released by the user of the result of this method.
     */
    fun getMask(): Mat = mask.clone()
}
