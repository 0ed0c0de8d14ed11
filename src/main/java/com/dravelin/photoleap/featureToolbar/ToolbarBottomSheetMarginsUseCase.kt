package com.dravelin.photoleap.featureToolbar

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.dravelin.libFocus.margins.MarginsUseCase
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.extensions.dpToPx
import javax.inject.Inject

class ToolbarBottomSheetMarginsUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val marginsUseCase: MarginsUseCase,
) {
    fun resetMargins() {
        marginsUseCase.setMargins(
            0f,
            FastOutLinearInInterpolator()
        )
    }

    fun applySheetMargins() {
        marginsUseCase.setMargins(
            computeSheetMargin(),
            LinearOutSlowInInterpolator()
        )
    }

    // The sheet covers 40% of the canvas view's height including its edge insets; the bottom inset is excluded from the margin.
    fun computeSheetMargin(): Float {
        val canvasMarginsMinCanvasLeftEdgeToImage = dpToPx(60)
        val canvasMarginsMinCanvasBottomEdgeToImage = dpToPx(106)

        val canvasHeight =
            canvasMarginsMinCanvasLeftEdgeToImage + projectState.viewportSize.height + canvasMarginsMinCanvasBottomEdgeToImage
        val sheetHeight = canvasHeight * .4f
        // Reads the canvas view's size (the viewport, in screen pixels; not the image's canvas size)
        // on each call. With insets of 60 and 106 px and a 500 px view: 666 × 0.4 = 266.4, minus 106
        // gives 160.4.
        val sheetMargin = sheetHeight - canvasMarginsMinCanvasBottomEdgeToImage

        return sheetMargin
    }
}
