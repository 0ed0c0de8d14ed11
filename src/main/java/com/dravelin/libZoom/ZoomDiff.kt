package com.dravelin.libZoom

import com.dravelin.libMaths.Point

data class ZoomDiff(
    var scale: Float,
    /**
     * Offset vector, unscaled by the viewport size.
     * i.e. offset (0, 0) leaves the canvas at its initial, fitted position.
     */
    var offset: Point
) {
    companion object {
        /**
         * Scale 1 and zero offset: the canvas at its fitted position.
         */
        val identity = ZoomDiff(1f, Point.zero)
    }
}
