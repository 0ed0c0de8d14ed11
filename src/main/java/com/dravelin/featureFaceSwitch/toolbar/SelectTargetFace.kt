/*
 * Selects a target face, looking up its recorded swap's replacement.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureFaceSwitch.models.Face

internal fun FaceSwitchToolbarUseCase.onSelectTargetFaceClick(face: Face?) {
    updateState {
        // Deselecting stamps lastChanged; selecting a face sets it to null.
        state.copy(
            selectedFace = face,
            replacementFace = state.swaps.find { swap -> swap.originalFace == face }?.replacementFace,
            lastChanged = if (face == null) System.currentTimeMillis() else null
        )
    }
}
