/*
 * Reverts the selected target face to its original image and reapplies any overlapping swaps, with
 * a loading flag held for the duration.
 */
package com.dravelin.featureFaceSwitch.toolbar

import timber.log.Timber

internal suspend fun FaceSwitchFeatureViewModel.onOriginalFaceClick() {
    // A fresh object as the key keeps this call's loading flag apart from other callers' flags.
    val loadingToken = Any()
    loadingUseCase.setIsLoadingForKey(loadingToken, true)
    try {
        val initialState = state
        val activeSwaps = initialState.activeSwaps
        // The early returns still run finally, so the loading flag is cleared.
        val currentTargetFace = initialState.selectedTargetFace ?: return
        val existingSwap = activeSwaps.firstOrNull { it.target == currentTargetFace } ?: return
        restoreOriginalFaceAndReapplyOverlaps(
            activeSwaps = activeSwaps,
            removedSwap = existingSwap,
            face = currentTargetFace,
            image = initialState.originalImage,
        )
    } catch (exception: Exception) {
        // Errors are logged and not rethrown.
        Timber.e(exception)
    } finally {
        loadingUseCase.setIsLoadingForKey(loadingToken, false)
    }
}
