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
    companion object

    private val snapThreshold = 0.02f

    val snappingStateFlow =
        MutableStateFlow(SnappingState(projectState.canvasSize))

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
    private var snapshotReason: SnapshotReason = projectState.branchingHistory.currentSnapshotReason

    /**
     * Rebuilds the state from the current canvas size, not the size at construction.
     */
    fun refreshSnappingState() {
        snappingState = SnappingState(projectState.canvasSize)
    }
}
