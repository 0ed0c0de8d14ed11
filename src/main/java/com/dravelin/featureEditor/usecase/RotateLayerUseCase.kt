package com.dravelin.featureEditor.usecase

import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libUtil.vibrator.VibratorManager
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

class RotateLayerUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val projectStateFacade: ProjectStateFacade,
    private val vibratorManager: VibratorManager,
    private val zoomState: ZoomState
) {

    /**
     * Each instance starts not rotating, with a zero angle.
     */
    private var isRotating = false
    private var rotationAngle = 0f

    init {
        // Construction reads the snapshot state, so it must exist by then.
        val snapshotReason: SnapshotReason = projectState.currentReason
    }
}
