/*
 * Holds everything needed to draw one frame: the layers, the canvas quad and size, the navigation
 * model, and which background, pixel grid and overlay to draw.
 */
package com.dravelin.libState

import android.graphics.Color
import android.util.Size
import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.libMaths.Quad

data class RenderModel(
        val layersList: List<Layer>,
        val canvasQuad: Quad,
        val canvasSize: Size,
        val navigationModel: NavigationModel,
        val canvasBackground: CanvasBackground = CanvasBackground.NightPattern,
        val drawPixelGrid: Boolean = true,
        val drawOverlay: Boolean = true
) {
    interface CanvasBackground {
        /**
         * True only for the two pattern objects; None and Solid backgrounds both return false.
         */
        fun isPatternBackground() = (this == DayPattern || this == NightPattern)
        class None : CanvasBackground
        object DayPattern : CanvasBackground
        object NightPattern : CanvasBackground
        data class Solid(val color: Color) : CanvasBackground
    }
}
