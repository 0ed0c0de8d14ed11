/*
 * Starts an AI filter fetch for an item being expanded, as a first attempt with pagination on.
 */
package com.dravelin.featurePresetsAiCommon.ui

import androidx.lifecycle.viewModelScope
import com.dravelin.featurePresetsAiCommon.QueryParameters
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import kotlinx.coroutines.launch

fun PresetsAllAiViewModel.fetchForAiExpand(item: FilterItem) {
    viewModelScope.launch {
        // Unlike the scene requests, this query carries the current expandBackendProperties value
        // instead of null, along with the item's cached position.
        fetchAiFilter(
            QueryParameters(
                item,
                selectedIntensity,
                resultsCache.positionOf(item.itemId()),
                expandBackendProperties.value
            ), isRetry = false, paginate = true
        )
    }
}
