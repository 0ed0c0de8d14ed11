package com.dravelin.featurePresetsAiCommon.usecase

import kotlinx.coroutines.launch

/**
 * Rebuilds the panel data and loads the bottom panel.
 */
internal fun AiFilterFeatureViewModel.activatedLoad() {
    gridGenerator.rebuildPanelData()
    // Panel data is rebuilt before the launched coroutine initializes the panel.
    scope.launch {
        initBottomPanel(this@activatedLoad)
    }
}
