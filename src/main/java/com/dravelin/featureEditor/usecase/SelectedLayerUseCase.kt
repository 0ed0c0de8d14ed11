package com.dravelin.featureEditor.usecase

import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.ProjectState
import com.dravelin.libZoom.ZoomState
import javax.inject.Inject

/**
 * projectState is internal, so code in this module can reach it through this class.
 */
class SelectedLayerUseCase @Inject constructor(
    internal val projectState: ProjectState,
    private val zoomState: ZoomState,
    private val activeFeature: ActiveFeature
)
