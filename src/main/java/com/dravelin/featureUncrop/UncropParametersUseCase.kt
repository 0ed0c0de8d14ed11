/*
 * Bundles the uncrop state, layer provider and project state as one injectable holder.
 */
package com.dravelin.featureUncrop

import com.dravelin.libState.ProjectState
import javax.inject.Inject

class UncropParametersUseCase @Inject constructor(
    internal val state: UncropState,
    internal val layerProvider: UncropLayerProvider,
    internal val projectState: ProjectState
)
