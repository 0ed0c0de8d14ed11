/*
 * Runs a TensorFlow Lite model on a bitmap and turns its output buffer into a sky mask and a
 * sky-coverage estimate. predictMask converts the bitmap to an OpenCV Mat, writes a
 * MODEL_INPUT_SIZE square image into resizedImage, feeds the interpreter a 512×512 bitmap, and
 * hands the raw output plus that image to SkyMask. SkyMask does its main work when it is built: it
 * derives grayImage, splits the output into channels and computes skyFraction. getRefinedMask
 * later filters channel 1 with grayImage as the guide.
 */
package com.dravelin.pixaloop.nn

import android.graphics.Bitmap
import com.google.common.base.Preconditions
import com.dravelin.common.nn.NeuralNetworkModelBuilder
import com.dravelin.common.nn.utils.Bitmaps
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.common.render.utils.CVPreconditions
import java.nio.ByteBuffer
import java.util.Collections
import java.util.PriorityQueue
import kotlin.math.min
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import org.opencv.ximgproc.Ximgproc
import org.tensorflow.lite.Interpreter

class SkyNNBinaryModel(modelData: ByteBuffer) : NeuralNetworkModelBuilder.NeuralNetworkModel, AutoCloseable {

  /**
   * Released only by close(), so one model instance owns one interpreter for its whole lifetime.
   */
  val interpreter: Interpreter = Interpreter(
      modelData, Interpreter.Options().apply { a = false })

  /**
   * Replaced on every predictMask call, and used both as the model input (when the bitmap has
   * another size) and as the source of SkyMask's grayImage.
   */
  lateinit var resizedImage: Mat

  override fun predictMask(bitmap: Bitmap): NeuralNetworkModelBuilder.Mask {
    val width = bitmap.width
    val height = bitmap.height

    // A new Mat is made on each call; it lives until the returned SkyMask has built its guide
    // image from it.
    resizedImage = Mat()

    // In order to guide filter with same image size we do resize here
    val srcRgbMat = Mat()
    // The wrapper closes srcRgbMat when the block ends, so only resizedImage outlives this step.
    AutoCloseableMatWrapper(srcRgbMat).use {
      Utils.bitmapToMat(bitmap, srcRgbMat)
      Imgproc.o(srcRgbMat, resizedImage, Size(MODEL_INPUT_SIZE.toDouble(), MODEL_INPUT_SIZE.toDouble()))
    }

    // A 512×512 bitmap goes to the model as it is and skips the Mat-to-bitmap copy, while a
    // 1080×1920 bitmap takes the branch.
    var finalBitmap = bitmap
    // The model expects a square input of MODEL_INPUT_SIZE pixels.
    if (height != MODEL_INPUT_SIZE || width != MODEL_INPUT_SIZE) {
      finalBitmap = Bitmap.createBitmap(
        MODEL_INPUT_SIZE, MODEL_INPUT_SIZE, Bitmap.Config.ARGB_8888)
      Utils.matToBitmap(resizedImage, finalBitmap, false)
    }

    val inputValue = Bitmaps.toInputBuffer(finalBitmap, 255.0f)
    val result = Bitmaps.allocateOutputBuffer(finalBitmap, 2)

    interpreter.run(inputValue, result)

    // SkyMask stores only Mats it builds itself in init, so nothing it keeps points at
    // resizedImage once the wrapper closes it.
    return AutoCloseableMatWrapper(resizedImage).use { SkyMask(result, resizedImage) }
  }

  override fun close() {
    interpreter.close()
  }

  class SkyMask(output: ByteBuffer, originalImage: Mat) : NeuralNetworkModelBuilder.Mask {
    val grayImage = Mat()
    val channels = ArrayList<Mat>(2)
    var disposed = false
    var skyFraction = 0.0

    init {
      Imgproc.g(originalImage, grayImage, 1)

      // Estimate mask
      val outputIntermediate = Mat(MODEL_INPUT_SIZE, MODEL_INPUT_SIZE, CvType.g, output)
      // channels keeps the split planes for getRefinedMask, while outputIntermediate is closed
      // only after both split and estimateSkyCoverage have read it.
      AutoCloseableMatWrapper(outputIntermediate).use {
        Core.split(outputIntermediate, channels)
        estimateSkyCoverage(outputIntermediate)
      }
    }

    fun guidedFilter(mask: Mat): Mat {
      require(grayImage.k() == 0) {
        "mat depth expected to be " + CVPreconditions.depthName(0) +
            ", but was " + CVPreconditions.depthName(grayImage.k()) + "."
      }
      val refinedMask = Mat()
      // The last two arguments are 4 and 25.5² = 650.25, and the result is a new Mat that the
      // caller must release.
      Ximgproc.a(
        grayImage, mask, refinedMask, 4, Math.pow(25.5, 2.0))

      return refinedMask
    }

    override fun getRefinedMask(): Mat {
      Preconditions.s(!disposed, "Mask is disposed")
      Preconditions.m(1, 2)
      val intermediateMask = channels[1]
      // The wrapper closes channel 1 after filtering, and the returned refinedMask is a separate
      // Mat.
      AutoCloseableMatWrapper(intermediateMask).use {
        return guidedFilter(intermediateMask)
      }
    }

    fun estimateSkyCoverage(mask: Mat) {
      val maskRgba = Mat()
      AutoCloseableMatWrapper(maskRgba).use {
        mask.convertTo(maskRgba, CvType.a, 255.0)
        // Reverse order makes poll() return the largest row index first, which is the lowest
        // qualifying row.
        val heightIndices = PriorityQueue<Double>(mask.d(), Collections.reverseOrder())
        // For each column, record the lowest row whose first channel passes the threshold.
        for (col in 0 until maskRgba.d()) {
          // Starting at w() and pre-decrementing tests rows from the last one back to 0, stopping
          // at the first value of at least 127. A column with no such value adds nothing.
          var row = maskRgba.w()
          while (--row >= 0) {
            if (maskRgba.get(row, col)[0] >= 127.0) {
              heightIndices.add(row.toDouble())
              break
            }
          }
        }

        // Average the largest 20% of those rows, relative to the mask height.
        val topResolutionStripSize =
          Math.floor(0.2 * heightIndices.size).toInt()
        // For example, 512 qualifying columns give floor(102.4) = 102 samples; if those average
        // row 400 and w() is 512, skyFraction = 400/512×1.1 ≈ 0.86.
        var sum = 0.0
        for (i in 0 until topResolutionStripSize) {
          sum += heightIndices.poll()
        }
        // Fewer than 5 qualifying columns give a strip of 0, and this guard then returns 0 instead
        // of dividing by zero. Large values are capped at 1.0.
        skyFraction = if (topResolutionStripSize == 0) 0.0 else
          min(1.0, sum / topResolutionStripSize / maskRgba.w() * 1.1)
      }
    }
  }

  companion object {
    private const val MODEL_INPUT_SIZE = 512
  }
}
