/*
 * Crops an AI result image to the region picked out by a mask. The inverted mask's bounding rect
 * is padded 20% per side, scaled to the result's width, grown into a square of at least 124 pixels
 * and clipped to the image.
 */
package com.dravelin.featureAiTransform.results

import android.graphics.Bitmap
import android.net.Uri
import com.dravelin.common.utils.math.models.RectExpansionRatios
import com.dravelin.libOpenCv.expandRect
import com.dravelin.libOpenCv.intersectRect
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.extensions.toBitmap
import com.dravelin.libUtil.extensions.toMat
import javax.inject.Inject
import kotlin.math.max
import org.opencv.core.Mat
import org.opencv.core.Rect

class AiTransformCropResultUseCase @Inject constructor(
    private val openCvCore: OpenCvCore,
    private val imgproc: Imgproc,
    private val bitmapRetriever: BitmapRetriever,
) {
    /**
     * Returns null if the image can't be retrieved; originalMaskMat is only read here and is never
     * released.
     */
    suspend fun getCroppedResult(resultUri: Uri, originalMaskMat: Mat): Bitmap? {
        val resultBitmap = runCatching { bitmapRetriever.retrieveFromUrl(resultUri.toString()) }
            .getOrNull() ?: return null
        val resultMat = resultBitmap.toMat()

        val invertedMaskMat = Mat()
        openCvCore.invert(originalMaskMat, invertedMaskMat);

        val regionOfInterestRect = imgproc.boundingRect2(invertedMaskMat)
        // Only the bounding rect is needed, so the inverted mask is freed at once.
        invertedMaskMat.release()

        val expandedRect = regionOfInterestRect.expandRect(expansionRatios)

        // Both axes scale by the width ratio, so the mask and result must share an aspect ratio;
        // e.g. mask 512 wide and result 1024 wide give 2.0, turning x 10 into 20.
        val widthRatio = resultMat.cols().toFloat() / originalMaskMat.cols().toFloat()
        val widthExpandedRect = Rect(
            (expandedRect.x * widthRatio).toInt(),
            (expandedRect.y * widthRatio).toInt(),
            (expandedRect.width * widthRatio).toInt(),
            (expandedRect.height * widthRatio).toInt()
        )

        // Grow the rect around its center into a square of at least roiSize pixels per side.
        val roiSize = 124
        // Example: 50x80 gives toWidenWidth 44 and toWidenHeight 74, so the rect becomes 124x124;
        // 200x100 gives 100 and 0, so it becomes 200x200.
        val toWidenWidth = max(max(widthExpandedRect.width.toFloat(), roiSize.toFloat()) - widthExpandedRect.height.toFloat(), 0.0f)
        val toWidenHeight = max(max(widthExpandedRect.height.toFloat(), roiSize.toFloat()) - widthExpandedRect.width.toFloat(), 0.0f)
        val newX = (widthExpandedRect.x.toDouble() - (toWidenHeight / 2.0f)).toInt()
        val newY = (widthExpandedRect.y.toDouble() - (toWidenWidth / 2.0f)).toInt()
        val newW = (widthExpandedRect.width.toDouble() + toWidenHeight).toInt()
        val newH = (widthExpandedRect.height.toDouble() + toWidenWidth).toInt()
        val squareExpandedRect = Rect(
            newX, newY, newW, newH
        )

        val resultRectangle = Rect(0, 0, resultMat.cols(), resultMat.rows())
        val trimmedRect = Rect(0, 0, 0, 0)

        // Clipping keeps submat within the image; the overlap lands in trimmedRect and may be
        // non-square near edges.
        squareExpandedRect.intersectRect(resultRectangle, trimmedRect)

        val croppedMat = resultMat.submat(trimmedRect)
        val croppedBitmap = croppedMat.toBitmap()
        // The bitmap is built before release, since croppedMat shares resultMat's pixel data.
        croppedMat.release()
        resultMat.release()
        return croppedBitmap
    }

    companion object {
        private val expansionRatios =
            RectExpansionRatios(top = 0.2f, left = 0.2f, bottom = 0.2f, right = 0.2f)
    }
}
