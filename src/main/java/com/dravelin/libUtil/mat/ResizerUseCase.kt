package com.dravelin.libUtil.mat

import android.graphics.Bitmap
import com.dravelin.libUtil.extensions.AutoCloseableMatWrapper
import com.dravelin.libUtil.extensions.toBitmap
import com.dravelin.libUtil.extensions.toMat
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import org.opencv.core.Size
import timber.log.Timber

/**
 * Resizes bitmaps with a [Resizer], falling back to Android scaling when OpenCv resizing fails.
 */
class ResizerUseCase @Inject constructor(
    private val resizer: Resizer
) {

    /**
     * Fits bitmap to desired rectangle
     *
     * @param maxSideLength maximum size for **any** side of final Bitmap
     * @param minSideLength optional limit for the shorter side of final Bitmap.
     *  If set, the larger of both scale factors will be used to fit.
     */
    fun fitBitmap(
        bitmap: Bitmap,
        maxSideLength: Int = 1300,
        minSideLength: Int? = null,
        shouldRecycleOriginal: Boolean = true,
    ): ResizerResult {
        val originalSize = Size(bitmap.width.toDouble(), bitmap.height.toDouble())

        // Example: 2600x1300 with maxSideLength 1300 gives 2.0.
        var scaledDownBy = max(originalSize.width, originalSize.height) / maxSideLength
        // The larger factor wins, so the shorter side also ends at most minSideLength.
        minSideLength?.let {
            scaledDownBy = max(
                scaledDownBy,
                min(originalSize.width, originalSize.height) / it
            )
        }
        // Bitmaps are never enlarged; factors up to 1 reset to exactly 1.
        val scaledSize = if (scaledDownBy > 1) {
            Size(originalSize.width / scaledDownBy, originalSize.height / scaledDownBy)
        } else {
            scaledDownBy = 1.0
            originalSize
        }

        return ResizerResult(
            when (originalSize) {
                // An unchanged size returns the same instance, which is never recycled even if
                // shouldRecycleOriginal is set.
                scaledSize -> bitmap
                else -> resizeBitmap(
                    bitmap = bitmap,
                    width = scaledSize.width.toInt(),
                    height = scaledSize.height.toInt(),
                    shouldRecycleOriginal = shouldRecycleOriginal,
                )
            },
            scaledDownBy = scaledDownBy,
        )
    }

    /**
     * If 1.75 times the longer side of the Bitmap exceeds 2048, resizes it so that its longer
     * side is 2048 and recycles the original. Otherwise the Bitmap is returned unchanged.
     */
    fun downscaleLargeBitmap(bitmap: Bitmap): Bitmap {
        val scaleFactor = 1.75
        // Example: 1500x1000 becomes 2625x1750; shrinkBy 2048/2625 gives a target of 2048x1365.3.
        val originalSize = Size(bitmap.width * scaleFactor, bitmap.height * scaleFactor)
        val originalMaxSide = max(originalSize.width, originalSize.height)

        val safeMaxSide = 2048.0
        return if (originalMaxSide > safeMaxSide) {
            val shrinkBy = safeMaxSide / originalMaxSide
            originalSize.width *= shrinkBy
            originalSize.height *= shrinkBy
            val mat = bitmap.toMat()
            val resize = AutoCloseableMatWrapper(mat).use {
                resizer.resize(mat, originalSize).toBitmap()
            }
            // The original is recycled only when a resized copy was made.
            bitmap.recycle()
            resize
        } else bitmap
    }

    fun resizeBitmap(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        shouldRecycleOriginal: Boolean,
    ): Bitmap {
        val requestedSize = Size(width.toDouble(), height.toDouble())
        // Any Throwable from OpenCV, including OutOfMemoryError, falls back to filtered
        // Bitmap.createScaledBitmap.
        val resizedBitmap = try {
            val rgbaMat = bitmap.toMat()
            AutoCloseableMatWrapper(rgbaMat).use {
                resizer.resize(rgbaMat, requestedSize).toBitmap()
            }
        } catch (e: Throwable) {
            Timber.tag(LOG_TAG).e(e, "OpenCv resizing failed, trying Android resizing")
            Timber.tag(LOG_TAG).d("Bitmap dimensions - ${bitmap.width}x${bitmap.height}")
            Timber.tag(LOG_TAG).d("Bitmap config - ${bitmap.config.name}")
            Bitmap.createScaledBitmap(bitmap, requestedSize.width.toInt(),
                requestedSize.height.toInt(), true)
        }
        // Runs after either path has produced its result.
        if (shouldRecycleOriginal) {
            bitmap.recycle()
        }
        return resizedBitmap
    }

    companion object {
        private const val LOG_TAG = "ResizerUseCase"
    }
}
