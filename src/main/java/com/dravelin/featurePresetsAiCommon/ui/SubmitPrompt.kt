/*
 * Requests a new scene for a custom prompt item that the user submitted.
 */
package com.dravelin.featurePresetsAiCommon.ui

import androidx.lifecycle.viewModelScope
import com.dravelin.featurePresetsAiCommon.QueryParameters
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import kotlinx.coroutines.launch

fun PresetsAllAiViewModel.submitPrompt(item: CustomFilterItem, intensity: Int) {
    viewModelScope.launch {
        // Unlike an intensity change, the query uses defaultIntensity and the item's own id; the
        // chosen intensity is passed separately, with false as the last flag.
        onRequireNewScene(
            QueryParameters(
                item,
                defaultIntensity,
                resultsCache.positionOf(item.id),
                null
            ), intensity, false
        )
    }
}
