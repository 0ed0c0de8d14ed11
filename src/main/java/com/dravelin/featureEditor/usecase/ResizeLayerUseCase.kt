package com.dravelin.featureEditor.usecase

import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libState.ProjectStateFacade
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

class ResizeLayerUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val projectStateFacade: ProjectStateFacade,
    private val zoomState: ZoomState
) {
    init {
        // Constructing this use case reads projectState.snapshotState, so the project state must
        // already be set up.
        val snapshotReason: SnapshotReason = projectState.currentReason
    }

    companion object
}
