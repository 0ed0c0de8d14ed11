/*
 * Runs the caller's vanish inpainting call on only the masked part of an image and writes the
 * result back into outMat. process takes the mask's bounding rect, grows it with expansionRatios
 * and clips it to the image. It then pads the clipped input and mask crops with addBorder so they
 * keep the grown size at image edges, and sends them as bitmaps. It decodes the returned image,
 * trims the padding off with the same insets, and copies the result into outMat at the clipped
 * region. Service and bitmap-conversion failures come back as Result.failure, while the size check
 * throws.
 */
package com.dravelin.featureAiVanish

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import com.dravelin.common.render.utils.CVPreconditions
import com.dravelin.common.render.utils.toRectF
import com.dravelin.common.utils.math.models.EdgeInset
import com.dravelin.common.utils.math.models.RectExpansionRatios
import com.dravelin.libAiNetwork.model.AiFeatureResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libOpenCv.expandRect
import com.dravelin.libOpenCv.intersectRect
import com.dravelin.libUtil.extensions.toBitmap
import com.dravelin.libUtil.extensions.toMat
import timber.log.Timber
import java.io.ByteArrayInputStream
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Rect

class AiVanishUtility @Inject constructor(
    val openCvCore: OpenCvCore,
    val imgproc: Imgproc,
) {
    companion object {
        /**
         * Passed to expandRect in process to grow the mask's bounding rect on every side before
         * cropping.
         */
        private val expansionRatios = RectExpansionRatios(0.2f, 0.2f, 0.2f, 0.2f)
    }

    /**
     * Pads mat in place by the absolute value of each inset, so the negative bottom and right
     * offsets computed in process become positive border widths; toInt truncates fractional insets
     * before abs.
     */
    fun addBorder(mat: Mat, inset: EdgeInset) {
        openCvCore.copyMakeBorder(
            mat,
            mat,
            abs(inset.top.toInt()),
            abs(inset.bottom.toInt()),
            abs(inset.left.toInt()),
            abs(inset.right.toInt())
        )
    }

    /**
     * Only the clipped region of outMat is written; pixels outside it are left unchanged.
     */
    suspend fun process(
        vanish: suspend (image: Bitmap, alphaMask: Bitmap) -> NetworkResponse<AiFeatureResult>,
        inputMat: Mat,
        maskMat: Mat,
        outMat: Mat
    ): Result<Unit> {
        CVPreconditions.requireCvType(outMat, CvType.CV_8UC4)
        require(outMat.rows() == inputMat.rows() && outMat.cols() == inputMat.cols()) {
            "outMat and inputMat must be the same size: " +
                    "input size = ${inputMat.cols()}, ${inputMat.rows()}, " +
                    "output size = ${outMat.cols()}, ${outMat.rows()}"
        }
        // The mask is 255 on the area to remove (what the vanish API fills) and 0 elsewhere, so
        // its non-zero pixels bound the region the request has to cover.
        val maskRect = imgproc.boundingRect2(maskMat)
        val paddedMaskRect = maskRect.expandRect(expansionRatios)
        val originalMatRect = Rect(0, 0, inputMat.cols(), inputMat.rows())

        val inputRegionRect = Rect()
        paddedMaskRect.intersectRect(originalMatRect, inputRegionRect)

        val inputMatRoi = inputMat.submat(inputRegionRect)
        val maskMatRoi = maskMat.submat(inputRegionRect)

        // Offsets of the clipped region from the padded mask rect; the crops are padded back by them.
        val dimensionCorrection =
            if (inputRegionRect == paddedMaskRect) {
                EdgeInset(0f, 0f, 0f, 0f)
            } else {
                // Example: a grown rect at (-10, -5) sized 100x50 on an 80x40 image clips to (0,
                // 0) sized 80x40, giving top 5, left 10, bottom -5 and right -10.
                EdgeInset(
                    top = (inputRegionRect.y - paddedMaskRect.y).toFloat(),
                    left = (inputRegionRect.x - paddedMaskRect.x).toFloat(),
                    bottom = (inputRegionRect.y + inputRegionRect.height -
                            (paddedMaskRect.y + paddedMaskRect.height)).toFloat(),
                    right = (inputRegionRect.x + inputRegionRect.width -
                            (paddedMaskRect.x + paddedMaskRect.width)).toFloat(),
                )
            }
        // Pads the crops back to the grown size, which is skipped when nothing was clipped because
        // all insets are zero; in the example, 5 rows go on top and bottom and 10 columns on left
        // and right, restoring 100x50.
        if (paddedMaskRect != inputRegionRect) {
            addBorder(inputMatRoi, dimensionCorrection)
            addBorder(maskMatRoi, dimensionCorrection)
        }
        val inputMatBitmap: Bitmap
        val maskMatBitmap: Bitmap

        try {
            inputMatBitmap = inputMatRoi.toBitmap()
            maskMatBitmap = maskMatRoi.toBitmap()
        } catch (e: IllegalArgumentException) {
            Timber.tag("AiVanishUtility").e(e, "error while prepare bitmaps for vanish")

            return Result.failure(e)
        } finally {
            // Runs whether or not conversion threw, so the crops are released on both paths.
            inputMatRoi.release()
            maskMatRoi.release()
        }
        val vanishResponse = vanish(inputMatBitmap, maskMatBitmap)
        if (vanishResponse is NetworkResponse.Success) {
            // A success with a null value or null imageData falls through to the generic error
            // below.
            val imageData = vanishResponse.value?.imageData
            if (imageData != null) {
                val byteArrayStreamImageData = ByteArrayInputStream(imageData)
                val bitmap = BitmapFactory.decodeStream(byteArrayStreamImageData)
                val tmpMat = bitmap.toMat()
                val inpainstedRegion = Rect(0, 0, tmpMat.cols(), tmpMat.rows()).toRectF()

                // Moves each edge inward by the padding insets: a 100x50 result in the example
                // gives left 10, top 5, right 90 and bottom 45, the 80x40 area matching
                // inputRegionRect, provided the service returns an image the size of the padded
                // crop.
                val actualMaskRoi = RectF(
                    inpainstedRegion.left + dimensionCorrection.left,
                    inpainstedRegion.top + dimensionCorrection.top,
                    inpainstedRegion.right + dimensionCorrection.right,
                    inpainstedRegion.bottom + dimensionCorrection.bottom
                )
                val actualMaskRoiRect = Rect(
                    actualMaskRoi.left.roundToInt(),
                    actualMaskRoi.top.roundToInt(),
                    actualMaskRoi.width().roundToInt(),
                    actualMaskRoi.height().roundToInt()
                )

                val srcRoi = tmpMat.submat(actualMaskRoiRect)
                val dstRoi = outMat.submat(inputRegionRect)
                srcRoi.copyTo(dstRoi)
                dstRoi.release()
                srcRoi.release()
                tmpMat.release()

                return Result.success(Unit)
            }
        }
        // An Error response keeps its own error; any other outcome that reaches here becomes
        // GenericError(null).
        val error = (vanishResponse as? NetworkResponse.Error)?.error ?: AiNetworkError.GenericError(null)
        return Result.failure(error)
    }
}
