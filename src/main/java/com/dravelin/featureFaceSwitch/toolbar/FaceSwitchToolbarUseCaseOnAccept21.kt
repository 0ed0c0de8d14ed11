/*
 * Updates the project through the use case for the editor's current layer id, passing null when no
 * layer is current.
 */
package com.dravelin.featureFaceSwitch.toolbar

import kotlinx.coroutines.CoroutineScope

internal class FaceSwitchToolbarUseCaseOnAccept21(
    private val useCase: FaceSwitchToolbarUseCase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        useCase.updateProjectUseCase.updateProject(useCase.editor.currentLayer()?.id)
    }
}
