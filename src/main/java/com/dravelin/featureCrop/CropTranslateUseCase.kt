package com.dravelin.featureCrop

import com.dravelin.libMaths.Point
import com.dravelin.libState.ProjectState
import javax.inject.Inject

/**
 * CropState is a singleton, so this class shares crop state with the other crop use cases.
 */
class CropTranslateUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropHelper: CropHelper
) {
    /**
     * Pans the content under the crop box by a scroll's distances (the last point minus the new
     * one), only as far as the content still covers the box.
     */
    fun translate(distanceX: Float, distanceY: Float) {
        val box = cropState.requireBaseQuad()
        val content = cropHelper.computeCropQuad()
        val dx = (-distanceX).coerceAtMost(box.topLeft.x - content.topLeft.x).coerceAtLeast(box.bottomRight.x - content.bottomRight.x)
        val dy = (-distanceY).coerceAtMost(box.topLeft.y - content.topLeft.y).coerceAtLeast(box.bottomRight.y - content.bottomRight.y)
        cropState.centreOffset = cropState.centreOffset + Point(dx, dy).divideBySize(projectState.viewportSize)
        projectState.requestRefresh()
    }
}
