/*
 * Selects a target face and sets the selected source face from that face's active swap.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.libFaceDetection.usecase.Face

internal suspend fun FaceSwitchFeatureViewModel.onSelectTargetFaceClick(face: Face?) {
    updateState {
        val currentTarget = state
        val activeSwap = currentTarget.activeSwaps.firstOrNull { it.target == face }
        // The source becomes null when the face has no swap. The highlight timestamp is set only
        // on deselect and is cleared otherwise.
        currentTarget.copy(
            selectedTargetFace = face,
            selectedSourceFace = activeSwap?.source,
            // If selected was deselected we show the highlight icons
            highlightAllRequestedAt = if (face == null) System.currentTimeMillis() else null
        )
    }
}
