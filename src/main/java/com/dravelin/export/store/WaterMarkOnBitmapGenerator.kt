/*
 * Stamps a watermark image onto a bitmap after loading it from an app asset and optionally
 * rotating it. stampWatermark first builds the watermark config with the injected application
 * context. It then passes the source bitmap, config, scale and size constraints to the library
 * generator, which returns the stamped bitmap. createWatermarkConfig can also be called on its own
 * with any context.
 */
package com.dravelin.export.store

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libUtil.bitmap.BitmapWithTextAndWatermarkGenerator
import com.dravelin.libUtil.bitmap.SizeConstraint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class WaterMarkOnBitmapGenerator @Inject constructor(
    @ApplicationContext val context: Context,
    private val imgproc: Imgproc,
) {
    /** Generates the [WatermarkConfig] based on position, rotation and asset location.*/
    fun createWatermarkConfig(
        context: Context,
        assetPath: String,
        position: BitmapWithTextAndWatermarkGenerator.WatermarkPosition,
        rotation: Float,
    ): BitmapWithTextAndWatermarkGenerator.WatermarkConfig {
        val watermark = imgproc.loadBitmapFromAsset(context, assetPath)
        // A rotation of exactly 0 reuses the loaded bitmap as is, while any other angle creates a
        // rotated copy; for example, 90 degrees turns a 200×50 watermark into 50×200.
        val rotatedWatermark = if (rotation != 0f) {
            val width = watermark.width
            val height = watermark.height
            val matrix = Matrix().apply { postRotate(rotation) }
            Bitmap.createBitmap(watermark, 0, 0, width, height, matrix, true)
        } else {
            watermark
        }
        return BitmapWithTextAndWatermarkGenerator.WatermarkConfig(
            watermark = rotatedWatermark,
            position = position,
        )
    }

    /**
     * Each call loads and rotates the watermark again, because nothing is cached between calls.
     */
    fun stampWatermark(
        bitmap: Bitmap,
        path: String,
        position: BitmapWithTextAndWatermarkGenerator.WatermarkPosition,
        sizeConstraints: List<SizeConstraint>,
        scale: Float,
        rotation: Float,
    ): Bitmap {

        // create config
        val config = createWatermarkConfig(context, path, position, rotation)

        // actual use of the generator
        return BitmapWithTextAndWatermarkGenerator.applyWatermark(
            sourceBitmap = bitmap,
            watermarkConfig = config,
            scale = scale,
            sizeConstraints = sizeConstraints
        )
    }
}
