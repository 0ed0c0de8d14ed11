/*
 * Requests an expand result for the clicked preset on the original layer, sends errors to the
 * network error handler, then finishes expand.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.featurePresetsAiCommon.model.PresetItem

internal suspend fun AiBackgroundReplacementToolbarUseCase.onExpandClicked(
    item: PresetItem,
) {
    expandFetcher.fetch(
        item = item,
        originLayer = originPhotoLayer,
        onError = ::handleNetworkError,
        onSuccessForCurrentCall = { _, _ -> }
    )
    onExpandFinished()
}
