package com.dravelin.common.video_engine.drawers

import com.dravelin.common.render.render_types.RectF
import com.dravelin.common.render.render_types.SizeF
import kotlin.math.max

/** Helps adjusting a bitmap size to something a drawer can use. */
object BitmapSizeAdjuster {
    /**
     * @return the modified bitmap size and the scale factor that was used to reduce it in size.
     * The scale factor will be 1f if no scaling was done.
     */
    fun adjustToMaxSide(sourceSize: RectF, maxSide: Int): Pair<RectF, Float> {
        val size = sourceSize.size().toSize()
        // A side equal to maxSide still counts as fitting and is left unscaled.
        return if (size.width <= maxSide && size.height <= maxSide) {
            Pair(sourceSize, 1f)
        } else {
            // The longer side is mapped to maxSide and the shorter keeps the aspect ratio, e.g.
            // 4000x2000 with maxSide 2048 gives scale 0.512 and 2048x1024.
            val scale = maxSide / max(size.width, size.height).toFloat()
            val resultBounds = sourceSize.scale(SizeF.of(scale, scale))
            Pair(resultBounds, scale)
        }
    }
}
