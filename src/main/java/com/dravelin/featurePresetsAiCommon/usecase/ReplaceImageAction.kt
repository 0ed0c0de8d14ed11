/*
 * Wraps image replacement as a no-argument callback that launches the suspend replacement in the
 * use case's coroutine scope.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import kotlinx.coroutines.launch

class ReplaceImageAction(private val useCase: AiFilterToolbarUseCase) : () -> Unit {

    override fun invoke() {
        useCase.coroutineScope.launch { replaceImageCoroutine(useCase) }
    }
}
