/*
 * State reducer recording that originalFace is replaced by replacementFace, tagged with the
 * current image's texture id at invoke time.
 */
package com.dravelin.featureFaceSwitch.toolbar

import com.dravelin.featureFaceSwitch.models.Face
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchToolbarUseCase.State.Swap

internal class SwapSourceFace(
    private val originalFace: Face,
    private val replacementFace: Face,
    private val useCase: FaceSwitchToolbarUseCase) :
    (FaceSwitchToolbarUseCase.State) -> FaceSwitchToolbarUseCase.State {

    override fun invoke(currentState: FaceSwitchToolbarUseCase.State): FaceSwitchToolbarUseCase.State {
        // Keeps one swap per original face, newest last: [A→B, C→D] plus A→E gives [C→D, A→E].
        val updatedSwaps = currentState.swaps.filter {
            it.originalFace != originalFace
        } + Swap(
            originalFace, replacementFace, useCase.currentImage().textureId
        )

        return currentState.copy(
            replacementFace = this.replacementFace, swaps = updatedSwaps
        )
    }
}
