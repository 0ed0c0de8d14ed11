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

    /**
     * Turns the selected layer about its centre by a two-finger twist of [angleInRadians],
     * clockwise on the view. rotationInDegrees turns the layer's quad counter-clockwise on the
     * canvas (Point.rotateAround), so the twist is taken off it.
     */
    fun rotate(angleInRadians: Float) {
        val layer = projectStateFacade.selectedLayer ?: return
        if (layer.properties.isLocked) return
        val instructions = layer.properties.layoutInstructions
        rotationAngle = (instructions.rotationInDegrees - Math.toDegrees(angleInRadians.toDouble()).toFloat()) % 360f
        val rotated = instructions.copy(rotationInDegrees = rotationAngle)
        projectStateFacade.overwriteSelectedLayer(
            layer.copy(properties = layer.properties.laidOut(rotated, projectState.getCanvasSize())),
            "rotate layer"
        )
        projectState.requestRefresh()
    }
}
