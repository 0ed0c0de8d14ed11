package com.dravelin.libSkyReplacement.sky

import android.graphics.Bitmap
import com.dravelin.common.nn.NeuralNetworkModelBuilder
import com.dravelin.common.nn.utils.Bitmaps
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libSkyReplacement.nn.NeuralNetFactory
import java.nio.ByteBuffer
import org.opencv.core.Size
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.InterpreterApi

/**
 * A wrapper class for a pre-trained sky segmentation network.
 */
class SkyNNBinaryModel(
    private val openCv: OpenCv,
    neuralNetFactory: NeuralNetFactory,
    interpreterBinary: ByteBuffer
) : NeuralNetworkModelBuilder.NeuralNetworkModel, DisposableResource {

    private val interpreter: InterpreterApi

    init {
        val options = Interpreter.Options().apply {
            setUseNNAPI(false)
        }
        interpreter = neuralNetFactory.createInterpreter(interpreterBinary, options)
    }

    /**
     * Runs the neural network on the input image to generate a sky mask.
     *
     * @param input the image to segment; it is scaled to 512x512 if needed to fit the network.
     * @return a mask of the sky for the scaled image.
     */
    fun predictMask(input: Bitmap): SkyMask {
        val inputWidth = input.width
        val inputHeight = input.height
        // blurredMat lives until SkyMask has built its guide from it.
        val blurredMat = openCv.matFactory.create()
        val backgroundMat = openCv.matFactory.create()
        val targetSize = Size(IMAGE_SIZE.toDouble(), IMAGE_SIZE.toDouble())

        AutoCloseableMatWrapper(backgroundMat).use {
            openCv.openCvUtils.bitmapToMat(input, backgroundMat)
            openCv.imgproc.resize(backgroundMat, blurredMat, targetSize)
        }

        // An input that is already 512x512 goes to the network unblurred, yet SkyMask still gets
        // blurredMat.
        val backgroundBitmap = if (inputHeight != IMAGE_SIZE ||
            inputWidth != IMAGE_SIZE
        ) {
            Bitmap.createBitmap(
                IMAGE_SIZE,
                IMAGE_SIZE,
                Bitmap.Config.ARGB_8888
            ).also { outBitmap ->
                openCv.openCvUtils.matToBitmap(blurredMat, outBitmap)
            }
        } else {
            input
        }

        val inputBytes =
            Bitmaps.bitmapToByteBuffer(
                backgroundBitmap,
                255f
            )

        // Two classes, which matches the two channels SkyMask splits the output into.
        val outputBytes = Bitmaps.allocateOutputBuffer(
            targetBitmap = backgroundBitmap,
            outputNumberOfClasses = 2
        )

        // Blocks until outputBytes holds the network output.
        interpreter.run(inputBytes, outputBytes)

        return AutoCloseableMatWrapper(blurredMat).use { SkyMask(openCv, outputBytes, blurredMat) }
    }

    override fun dispose() {
        // The interpreter is owned by this class, and the model must not be used after dispose.
        interpreter.close()
    }

    private companion object {
        /**
         * The network's input side length. Inputs of any other size are resampled to 512x512.
         */
        const val IMAGE_SIZE = 512
    }
}
