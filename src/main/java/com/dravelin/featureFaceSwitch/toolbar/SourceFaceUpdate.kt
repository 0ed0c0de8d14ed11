/*
 * Builds a reducer that records a swap of sourceFace onto face for the selected layer's texture.
 * Any earlier swap for that target is replaced.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libFaceDetection.usecase.Face

/**
 * requireSelectedLayer() runs when the reducer is applied, not when it is built.
 */
internal fun FaceSwitchFeatureViewModel.sourceFaceUpdate(
    face: Face,
    sourceFace: Face,
): (FaceSwitchFeatureViewModel.State) -> FaceSwitchFeatureViewModel.State = {
    val otherSwaps = it.activeSwaps.filter { swap -> swap.target != face }
    val allSwaps = otherSwaps +
            FaceSwitchFeatureViewModel.State.Swap(face, sourceFace, requireSelectedLayer().textureId)
    it.copy(
        selectedSourceFace = sourceFace,
        activeSwaps = allSwaps,
        animateFaceSwappedKey = System.currentTimeMillis()
    )
}
