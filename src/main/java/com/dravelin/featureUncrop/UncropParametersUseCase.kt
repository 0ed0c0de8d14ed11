package com.dravelin.featureUncrop

import com.dravelin.libState.ProjectState
import javax.inject.Inject

/**
 * Holds the uncrop state, layer provider and project state, and declares no members.
 */
class UncropParametersUseCase @Inject constructor(
    private val state: UncropState,
    private val layerProvider: UncropLayerProvider,
    private val projectState: ProjectState
)
