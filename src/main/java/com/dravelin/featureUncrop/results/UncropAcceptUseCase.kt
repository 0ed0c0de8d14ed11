/*
 * Injectable class that receives the project state, the uncrop state and the uncrop layer
 * provider, and defines no behaviour.
 */
package com.dravelin.featureUncrop.results

import com.dravelin.featureUncrop.UncropLayerProvider
import com.dravelin.featureUncrop.UncropState
import com.dravelin.libState.ProjectState
import javax.inject.Inject

class UncropAcceptUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val state: UncropState,
    private val layerProvider: UncropLayerProvider
) {

}
