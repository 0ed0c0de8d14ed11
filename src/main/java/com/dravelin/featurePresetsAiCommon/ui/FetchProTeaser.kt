/*
 * A suspending PresetsAllAiViewModel extension that starts an analytics flow, then drives one
 * pro-teaser request through shared view-model state: loading, history visibility, toolbar and the
 * fetchInProgress flag.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import com.dravelin.featurePresetsAiCommon.HistoryState
import com.dravelin.featurePresetsAiCommon.QueryParameters
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem
import com.dravelin.libAiNetwork.network.NetworkResponse

/**
 * Fetches a pro teaser: validates the image, shows the loading state, runs the fetch, hands the
 * network response on and finally unlocks the toolbar.
 */
internal suspend fun PresetsAllAiViewModel.fetchProTeaserFilter(
    featurePosition: Int,
    query: QueryParameters,
    item: PresetItem,
    callback: (Bitmap) -> Unit
) {

    // The flow is started even when validation later rejects the image.
    analytics.startFlow(buildFeatureKey(false), featurePosition, "ai_filters")

    // Validate image before fetching
    val validationErrors = imageValidator.validate(feature)
    if (validationErrors.isNotEmpty()) {
        val firstError = validationErrors.first()
        showValidationError(firstError)
        // Returning here skips the toolbar update and the fetchInProgress reset at the end.
        return
    }

    // Read once, so showLoading and fetch get the same bitmap and feature.
    val inputBitmap = originalBitmap
    val feature = feature

    showLoading(
        showLoading = true,
        isFilterPreset = false,
        originalBitmap = inputBitmap
    )
    // History is hidden before the request starts.
    historyState.value = HistoryState(shouldShow = false)

    // Null unless the query's filter item is a CustomFilterItem.
    val currentCustomItem = (query.filterItem as? CustomFilterItem)?.customText
    val network = fetchUseCase.fetch(
        inputBitmap,
        query,
        analytics.flowId?.toString(),
        feature,
        item.watermark
    )
    when (network) {
        is NetworkResponse.Error -> {
            handleNetworkError(
                response = network,
                retryQuery = query,
                currentCustomItem = currentCustomItem,
                isFilterPreset = false,
                generateAvailable = false
            )
        }

        is NetworkResponse.Success -> {
            handleNetworkSuccessForProFilterTeaser(network, query, currentCustomItem) { callback(it) }
        }
    }

    // Runs after both the Error and the Success branch.
    updateToolbarState(false)

    fetchInProgress = false
}
