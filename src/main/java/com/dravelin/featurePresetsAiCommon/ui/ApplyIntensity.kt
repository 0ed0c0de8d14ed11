/*
 * Asks for a new scene for the current feature item when the user changes the intensity.
 */
package com.dravelin.featurePresetsAiCommon.ui

import androidx.lifecycle.viewModelScope
import com.dravelin.featurePresetsAiCommon.QueryParameters
import kotlinx.coroutines.launch

fun PresetsAllAiViewModel.onIntensityChanged(intensity: Int) {
    viewModelScope.launch {
        // The query keeps the old selectedIntensity and the new value goes as a separate argument;
        // featureState.value must be non-null here.
        onRequireNewScene(
            QueryParameters(
                featureState.value!!,
                selectedIntensity,
                resultsCache.positionOf(featureState.value!!.itemId()),
                null
            ), intensity, true
        )
    }

}
