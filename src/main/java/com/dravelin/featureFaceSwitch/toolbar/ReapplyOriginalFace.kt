/*
 * Passes the selected face's swap, all swaps and the bitmap to
 * restoreOriginalFaceAndReapplyOverlaps while busyTracker shows loading.
 */
package com.dravelin.featureFaceSwitch.toolbar

import timber.log.Timber

internal suspend fun FaceSwitchToolbarUseCase.reapplyOriginalFace() {
    val token = Object()
    busyTracker.setLoading(token, true)

    try {
        val swaps = state.swaps
        val originalFace = state.selectedFace ?: return
        val swap = swaps.firstOrNull { it.originalFace == originalFace } ?: return
        restoreOriginalFaceAndReapplyOverlaps(swaps, swap, originalFace, state.bitmap)
    } catch (e: Exception) {
        Timber.o(e)
    } finally {
        // Runs after early returns and exceptions too, clearing this token's loading flag.
        busyTracker.setLoading(token, false)
    }
}
