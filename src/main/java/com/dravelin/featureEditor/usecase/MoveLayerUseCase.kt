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
     * Rebuilds the state from the current canvas size, not the size at construction.
     */
    /**
     * Moves the selected layer by the finger's movement in view pixels; [viewWidth] and
     * [viewHeight] are the canvas' size on screen.
     */
    fun move(distanceX: Float, distanceY: Float, viewWidth: Float, viewHeight: Float) {
        val layer = projectStateFacade.selectedLayer ?: return
        if (viewWidth <= 0f || viewHeight <= 0f) return
        val instructions = layer.properties.layoutInstructions
        val center = Point(
            instructions.center.x - distanceX / viewWidth,
            instructions.center.y - distanceY / viewHeight
        )
        val moved = instructions.copy(center = center)
        projectStateFacade.overwriteSelectedLayer(
            layer.copy(
                properties = layer.properties.copy(
                    layoutInstructions = moved,
                    layoutInstructions2 = moved,
                    quad = moved.toQuad(projectState.getCanvasSize())
                )
            ),
            "move layer"
        )
        projectState.requestRefresh()
    }

    fun refreshSnappingState() {
        snappingState = SnappingState(projectState.getCanvasSize())
    }
}
