/*
 * Refreshes the preset grid, then launches bottom panel setup on the coroutine scope without
 * waiting for it.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import kotlinx.coroutines.launch

private class ActivatedLaunchBlock(
    private val aftuc: AiFilterToolbarUseCase
) : suspend () -> Unit {

    override suspend fun invoke() {
        aftuc.presetsGridGenerator.refresh()

        aftuc.coroutineScope.launch {
            aftuc.initBottomPanelBlock()
        }
    }

}
