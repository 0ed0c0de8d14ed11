package com.dravelin.featureEditor.usecase

import com.dravelin.featureEditor.snaplines.SnapLines
import com.dravelin.featureEditor.snaplines.SnappingState
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libUtil.vibrator.VibratorManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs

class MoveLayerUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val projectStateFacade: ProjectStateFacade,
    private val snapLines: SnapLines,
    private val vibratorManager: VibratorManager,
) {
    companion object {}

    private val snapThreshold = 0.02f

    val snappingStateFlow =
        MutableStateFlow(SnappingState(projectState.getCanvasSize()))

    /**
     * Reads and writes go through the flow, so collectors see each new value. StateFlow skips
     * values equal to the current one.
     */
    private var snappingState: SnappingState
        get() = snappingStateFlow.value
        set(value) {
            snappingStateFlow.value = value
        }

    private var anchorPoint = Point.center

    /**
     * Starts collapsed to a single center point.
     */
    private var layerQuad = Quad(Point.center, Point.center, Point.center, Point.center)

    /**
     * Read once at construction from the history's current reason.
     */
    private var snapshotReason: SnapshotReason = projectState.currentReason

    /**
     * Moves the selected layer by the finger's movement in view pixels; [viewWidth] and
     * [viewHeight] are the canvas' size on screen. The centre follows the finger ([anchorPoint])
     * except on an axis that snaps: there it is held on the canvas's middle and the snap line shows.
     */
    fun move(distanceX: Float, distanceY: Float, viewWidth: Float, viewHeight: Float) {
        val layer = projectStateFacade.selectedLayer ?: return
        if (viewWidth <= 0f || viewHeight <= 0f) return
        val instructions = layer.properties.layoutInstructions
        anchorPoint = Point(
            anchorPoint.x - distanceX / viewWidth,
            anchorPoint.y - distanceY / viewHeight
        )
        val vertical = snapLines.nextAxisState(snappingState.verticalSnapping, abs(anchorPoint.x - Point.center.x) < snapThreshold, true)
        val horizontal = snapLines.nextAxisState(snappingState.horizontalSnapping, abs(anchorPoint.y - Point.center.y) < snapThreshold, true)
        snappingState = snappingState.copy(verticalSnapping = vertical, horizontalSnapping = horizontal, haptic = vertical.haptic || horizontal.haptic)
        if (snappingState.haptic) VibratorManager.vibrate(vibratorManager)
        val center = Point(
            if (vertical.showVisualLines) Point.center.x else anchorPoint.x,
            if (horizontal.showVisualLines) Point.center.y else anchorPoint.y
        )
        val moved = instructions.copy(center = center)
        projectStateFacade.overwriteSelectedLayer(
            layer.copy(properties = layer.properties.laidOut(moved, projectState.getCanvasSize())),
            "move layer"
        )
        projectState.requestRefresh()
    }

    /**
     * Rebuilds the state from the current canvas size, not the size at construction; a drag starts
     * from the selected layer's centre.
     */
    fun refreshSnappingState() {
        snappingState = SnappingState(projectState.getCanvasSize())
        anchorPoint = projectStateFacade.selectedLayer?.properties?.layoutInstructions?.center ?: Point.center
    }
}
