package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import com.dravelin.featurePresetsAiCommon.PresetsAiAction
import com.dravelin.featurePresetsAiCommon.model.HistoryAction
import com.dravelin.featurePresetsAiCommon.model.HistoryItem
import com.dravelin.featurePresetsAiCommon.model.PresetItem

/**
 * Handles the result of a Pro filter generation.
 *
 * This function blurs the generated [bitmap] into a "teaser", stores it in the bitmap
 * interchange and sends an action that leads to the Pro screen, passing along the key of the
 * blurred teaser image.
 *
 * Finally, it resets the current history item and triggers a permanent undo.
 */
internal suspend fun PresetsAllAiViewModel.handleProFilterResult(bitmap: Bitmap, item: PresetItem) {
    val interchange = bitmapInterchange
    // The Pro screen gets only this blurred copy, referenced by the key the interchange returns,
    // never the generated bitmap itself.
    val blurredBitmap: Bitmap = blurImageUseCase.blur(bitmap, 32.0)
    val interchangeBitmapId: String = interchange.store(blurredBitmap)

    uiAction((PresetsAiAction.GoToPro(
        "${feature.id}.pro_filter",
        interchangeBitmapId,
        analyticsFormatter.format(
            featureState = featureState,
            presetItem = item.asAnalyticsItem(),
            isAutocorrectApply = false
        )
    )))
    // The current item is set to the top of history (null if none) before the permanent undo runs.
    historyUseCase.currentItem = historyUseCase.history.peek() as HistoryItem?
    onHistoryAction(HistoryAction.PermanentUndo)
}
