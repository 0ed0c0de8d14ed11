package com.dravelin.featurePresetsAiCommon.ui

import com.dravelin.featurePresetsAiCommon.PresetsAiUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * A small [Flow] extension to filter for [PresetsAiUiState.ShowResult] objects specifically.
 */
internal fun Flow<PresetsAiUiState>.filterShowResults() =
    filterIsInstance<PresetsAiUiState.ShowResult>()
