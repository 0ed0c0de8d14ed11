package com.dravelin.common.video_engine.utils

import android.graphics.Bitmap
import com.dravelin.common.render.render_types.Size

/**
 * Util for bitmap creation.
 */
internal object BitmapUtils {

    /**
     * Util for bitmap creation. Returns a bitmap where its dimensions are exactly as
     * given dimensions.
     */
    fun createBitmap(size: Size, config: Bitmap.Config): Bitmap {
        // The platform call throws IllegalArgumentException when either dimension is zero or
        // negative.
        return Bitmap.createBitmap(size.width, size.height, config)!!
    }
}
