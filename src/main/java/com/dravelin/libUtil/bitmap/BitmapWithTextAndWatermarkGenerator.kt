/*
 * Copies a source bitmap onto a new ARGB_8888 bitmap of the same size, then draws a watermark over
 * it. Corner and bottom-center positions size the watermark from the smallest limit of the given
 * constraints and inset it by a margin tied to the shorter image side. Fill positions cover a band
 * along one edge and center-crop the watermark into it. WatermarkConfig holds the watermark bitmap
 * and recycles it on close, so it must stay open until applyWatermark returns.
 */
package com.dravelin.libUtil.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Size
import com.dravelin.libUtil.bitmap.BitmapWithTextAndWatermarkGenerator.WatermarkPosition.*
import com.dravelin.libUtil.extensions.aspectRatio

object BitmapWithTextAndWatermarkGenerator {

    /**
     * One Paint is shared by every call and used to draw the source; anti-aliasing and bitmap
     * filtering smooth the copy.
     */
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun applyWatermark(
        sourceBitmap: Bitmap,
        watermarkConfig: WatermarkConfig,
        scale:Float,
        sizeConstraints: List<SizeConstraint>
    ): Bitmap {
       // The output takes the source's exact dimensions, so any watermark is clipped to the
       // original image bounds.
       val sourceSquareSize = Size(sourceBitmap.width, sourceBitmap.height)
        val output = Bitmap.createBitmap(
           sourceSquareSize.width,
            sourceSquareSize.height,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
        val watermark = watermarkConfig.watermark
        // Every non-fill position takes this branch, and the four fill positions take the else
        // branch.
        if(watermarkConfig.position != WatermarkPosition.TOP_FILL &&
            watermarkConfig.position != WatermarkPosition.BOTTOM_FILL &&
        watermarkConfig.position != WatermarkPosition.LEFT_FILL &&
        watermarkConfig.position != WatermarkPosition.RIGHT_FILL) {
            // The margin is a fraction of the shorter side, e.g. scale 0.05 on a 1080x1920 image
            // gives 54 px.
            val margin = scale * minOf(sourceSquareSize.width, sourceSquareSize.height)
            val expectedWatermarkSize = Size(watermark.width, watermark.height)
            // The tightest constraint wins; with an empty list the limit is 0, and the watermark
            // gets zero width and height.
            val limit = sizeConstraints.map { constraint ->
                constraint.computeLimit(sourceSquareSize)
            }.minOrNull() ?: 0
            // The limit becomes the width, and the height is the limit divided by the watermark's
            // aspectRatio(), e.g. 300 / 2.0 gives 150.
            val wmSize = limit to limit / expectedWatermarkSize.aspectRatio()
            // A null source rect scales the whole watermark into the destination. Fill positions
            // never reach this when, so its else gives an empty rect that draws nothing.
            canvas.drawBitmap(watermark, null, when (watermarkConfig.position) {

                // Rect arguments are left, top, right, bottom; bottom placements sit margin pixels
                // above the bottom edge.
                BOTTOM_LEFT -> Rect(
                    margin.toInt(),
                    canvas.height - margin.toInt() - wmSize.second.toInt(),
                    wmSize.first + margin.toInt(),
                    canvas.height - margin.toInt()
                )

                BOTTOM_RIGHT -> Rect(
                    canvas.width - wmSize.first - margin.toInt(),
                    canvas.height - margin.toInt() - wmSize.second.toInt(),
                    canvas.width - margin.toInt(),
                    canvas.height - margin.toInt()
                )

                TOP_LEFT -> Rect(
                    margin.toInt(),
                    margin.toInt(),
                    wmSize.first + margin.toInt(),
                   margin.toInt() + wmSize.second.toInt()
                )

                TOP_RIGHT -> Rect(
                    canvas.width - wmSize.first - margin.toInt(),
                    margin.toInt(),
                    canvas.width - margin.toInt(),
                    margin.toInt() + wmSize.second.toInt()
                )

                // Centered horizontally with integer division; only the vertical placement uses
                // the margin.
                BOTTOM_CENTER -> Rect(
                    (canvas.width - wmSize.first) / 2,
                    canvas.height - margin.toInt() - wmSize.second.toInt(),
                    ((canvas.width - wmSize.first) / 2) + wmSize.first,
                    canvas.height - margin.toInt()
                )

                else -> Rect()
            }, Paint())
        } else {
            // Band thickness comes from the longer image side and the watermark ratio, while the
            // band spans the full edge, e.g. supersize 1920 with ratio 4.0 gives a 480 px top
            // band.
            val supersize = maxOf(sourceSquareSize.width, sourceSquareSize.height)
            val aspectRatio = Size(watermark.width, watermark.height).aspectRatio()
            val wmRect = when(watermarkConfig.position) {
                 TOP_FILL -> Rect(0,
                    0,
                    sourceSquareSize.width,
                    (supersize / aspectRatio).toInt())
                BOTTOM_FILL -> Rect(0,
                    canvas.height - (supersize / aspectRatio).toInt(),
                    sourceSquareSize.width,
                    canvas.height)
                // Side bands multiply by the ratio instead of dividing: supersize 1920 with ratio
                // 0.25 gives a 480 px wide band.
                LEFT_FILL -> Rect(0,
                    0,
                    (supersize * aspectRatio).toInt(),
                    sourceSquareSize.height)
               RIGHT_FILL -> Rect(sourceSquareSize.width - (supersize * aspectRatio).toInt(),
                    0,
                    sourceSquareSize.width,
                    canvas.height)
                else -> Rect()
            }
            val source = Paint()
            // Center-crop the watermark into the target rect
            val sX = maxOf(wmRect.width()/watermark.width.toFloat(), wmRect.height()/watermark.height.toFloat())

           // Each offset is half the overflow, converted back to watermark pixels. A 1000x200
           // watermark into a 1080x480 rect gives sX 2.4, offsetX (2400 - 1080) / 2 / 2.4 = 275
           // and offsetY 0.
           val offsetX = (watermark.width * sX - wmRect.width()) / 2f / sX
            val offsetY = (watermark.height * sX - wmRect.height()) / 2f / sX
            // The end adds the rect size in watermark pixels, 275 + 1080 / 2.4 = 725 in that
            // example, giving a 450x200 source window.
            val endX = offsetX + wmRect.width() / sX
            val endY = offsetY + wmRect.height() / sX

            canvas.drawBitmap(
                watermark,
                Rect(offsetX.toInt(), offsetY.toInt(), endX.toInt(), endY.toInt()),
                wmRect,
                source)
        }
        // The source bitmap is not modified; the result is the newly created bitmap.
        return output
    }

    /**
     * ratio holds the second number of the name over the first, e.g. 16 / 9 for ASPECT_9_16.
     */
    enum class AspectRatio(val ratio: Float, val verticalOffset: Float) {
        ASPECT_3_4(4f / 3, 0f),
        ASPECT_9_16(16f / 9, 0.176f),
        ASPECT_2_3(3 / 2f, 0.095f),
        ASPECT_1_1(1f, 0f)
    }

    enum class WatermarkPosition {
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP_LEFT,
        TOP_RIGHT,
        TOP_FILL,
        BOTTOM_FILL,
        LEFT_FILL,
        RIGHT_FILL,
        BOTTOM_CENTER,
    }

    data class TextConfig(
        val text: String,
        val textSizeInPixels: Float,
        val textBoxHorizontalMarginInPx: Int,
        val textFont: Typeface,
        val textColor: Int = Color.WHITE,
    ) {
        /**
         * Wraps the text in double quotes unless it already starts and ends with one, so hello
         * becomes "hello"; a lone quote character counts as both and stays as it is.
         */
        val quotedText = if (!text.startsWith("\"") || !text.endsWith("\"")) {
            "\"$text\""
        } else text
    }

    data class OutputConfig(
        val backgroundColor: Int = Color.TRANSPARENT,
        val outputAspectRatio: AspectRatio = AspectRatio.ASPECT_9_16
    )

    data class WatermarkConfig(
        val watermark: Bitmap,
        val position: WatermarkPosition
    ): AutoCloseable {
        /**
         * Recycling frees the watermark's pixels, so no drawing may use this config after close.
         */
        override fun close() {
           watermark.recycle()
        }
    }
}
