/*
 * Turns a size into viewport-relative units. It first scales the size by a canvas-to-viewport
 * factor chosen by the resizing mode, then divides by the viewport size. The constructor clamps
 * the canvas size so the factors stay finite, and each factor is computed lazily on first use.
 */
package com.dravelin.libState

import android.util.Size
import android.util.SizeF
import com.dravelin.libUtil.extensions.divideBySize
import com.dravelin.libUtil.extensions.scale
import kotlin.math.max
import kotlin.math.min

class BasisChanger(
    canvasSize: Size,
    private val viewPortSize: Size,
    val resizingMode: ResizingMode = ResizingMode.ASPECT_FIT
) {
    /**
     * A zero width or height becomes 1, so the scale divisions below never divide by zero.
     */
    private val canvasSize: Size =
        Size(if (canvasSize.width == 0) 1 else canvasSize.width,
                if (canvasSize.height == 0) 1 else canvasSize.height)

    /**
     * The smaller axis ratio makes the whole canvas fit; a 1000x500 viewport and a 2000x2000
     * canvas give min(0.5, 0.25) = 0.25.
     */
    private val aspectFitScale by lazy {
        min(viewPortSize.width.toFloat() / this.canvasSize.width,
            viewPortSize.height.toFloat() / this.canvasSize.height)
    }

    /**
     * The larger axis ratio makes the canvas cover the viewport; the same example gives 0.5.
     */
    private val aspectFillScale by lazy {
        max(viewPortSize.width.toFloat() / this.canvasSize.width,
            viewPortSize.height.toFloat() / this.canvasSize.height)
    }

    fun applyResizing(size: SizeF): SizeF = when (resizingMode) {
        // NONE and STRETCH apply no canvas scale before dividing by the viewport size.
        ResizingMode.NONE,
        ResizingMode.STRETCH -> size.divideBySize(viewPortSize)
        ResizingMode.ASPECT_FIT -> size.scale(aspectFitScale).divideBySize(viewPortSize)
        ResizingMode.ASPECT_FILL -> size.scale(aspectFillScale).divideBySize(viewPortSize)
    }
}
