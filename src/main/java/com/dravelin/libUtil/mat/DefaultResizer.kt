/*
 * Shrinks an OpenCV Mat in stages when it is at least twice the target on some side. It zero-pads
 * the right and bottom so both sides divide by 2^k, halves k times, trims the padded edge, then
 * resizes once more to the exact size. Each intermediate mat is released once it is replaced, and
 * the caller gets a new Mat.
 */
package com.dravelin.libUtil.mat

import com.dravelin.libUtil.extensions.AutoCloseableMatWrapper
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.pow
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Resizes a [Mat] by first halving it repeatedly with [Imgproc.resize] and then resizing the
 * result to the destination size. The image is padded first so that every halving step divides
 * its size evenly.
 */
internal class DefaultResizer @Inject constructor() : Resizer {

    override fun resize(image: Mat, destinationSize: Size): Mat {
        val img = Mat()
        // How much to resize
        val maxScaledExponent = maxScaleExponent(image.size(), destinationSize)
        // How many halving steps to apply
        val pyrDownLimitExponent = floor(maxScaledExponent).toInt()
        // Not even one full halving fits (the larger ratio is under 2, or the image is being
        // enlarged), so a single direct resize is enough.
        if (pyrDownLimitExponent <= 0) {
            Imgproc.resize(image, img, destinationSize)
        } else {
            val size = image.size()
            val resizeFactor = (2.0).pow(floor(maxScaleExponent(image.size(), destinationSize)))
            // This is the padding up to the next multiple of the factor, and the outer modulo
            // turns an exact fit into 0. For example, width 1001 with factor 8 needs 7, and width
            // 1000 needs 0. Despite the names, remainingRows is the width padding and
            // remainingCols is the height padding.
            val remainingRows = (resizeFactor - (size.width % resizeFactor)) % resizeFactor
            val remainingCols = (resizeFactor - (size.height % resizeFactor)) % resizeFactor
            val rows = remainingRows.toInt()
            val cols = remainingCols.toInt()
            val divisionFactor = resizeFactor.toInt()
            val (temp, widthPadding, heightPadding) = if (rows == 0 && cols == 0) {
                PaddedMat(image.clone(), 0, 0)
            } else {
                // The extra columns go on the right and the extra rows at the bottom, both
                // zero-filled. The image is then copied into the top-left window.
                val paddedMat = Mat(
                    image.rows() + cols,
                    image.cols() + rows,
                    image.type(),
                    Scalar(0.0, 0.0, 0.0, 0.0)
                )
                val submatWindow = paddedMat.submat(
                    0, paddedMat.rows() - cols,
                    0, paddedMat.cols() - rows
                )
                AutoCloseableMatWrapper(submatWindow).use {
                    image.copyTo(submatWindow)
                }
                check(paddedMat.rows() % divisionFactor == 0) {
                    "The height of returned mat (${paddedMat.rows()}) " +
                            "must be a multiple of $divisionFactor"
                }
                check(paddedMat.cols() % divisionFactor == 0) {
                    "The width of returned mat (${paddedMat.cols()}) " +
                            "must be a multiple of $divisionFactor"
                }
                PaddedMat(paddedMat, rows, cols)
            }

            var source = temp.clone()

            // Don't release 'image' here
            repeat(pyrDownLimitExponent) {
                val newSize = source.size().run {
                    val widthScaled = width * 0.5
                    val heightScaled = height * 0.5
                    Size(widthScaled, heightScaled)
                }
                val dest = Mat(newSize, source.type())
                Imgproc.resize(source, dest, dest.size())
                source.release()
                source = dest
            }
            temp.release()

            // When any padding was added, one trailing column or row is cut. For example, width
            // 1001 is padded to 1008, halved three times to 126, and trimmed to 125.
            val usePopWidth = if (widthPadding != 0) 1 else 0
            val usePopHeight = if (heightPadding != 0) 1 else 0

            // Remove copied padding
            val submarWindow = source.submat(
                0, source.rows() - usePopHeight,
                0, source.cols() - usePopWidth
            )
            AutoCloseableMatWrapper(submarWindow).use {
                Imgproc.resize(submarWindow, img, destinationSize)
            }
            source.release()
        }
        return img
    }

    private data class PaddedMat(val mat: Mat, val widthPadding: Int, val heightPadding: Int)

    /**
     * For example, 1000x600 to 100x100 gives max(log2 6, log2 10) ≈ 3.32, which means three
     * halvings.
     */
    private fun maxScaleExponent(sourceSize: Size, destinationSize: Size): Double {
        return max(
            log2(sourceSize.height / destinationSize.height),
            log2(sourceSize.width / destinationSize.width)
        )
    }
}
