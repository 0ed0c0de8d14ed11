/*
 * Each display state of the Presets AI view is a subclass of this sealed class. Every state
 * carries the NavigationOrigin it was reached from, through the shared `from` property that each
 * subclass overrides. Only ShowResult requires both before and after bitmaps; every other state
 * holds at most one optional bitmap.
 */
package com.dravelin.featurePresetsAiCommon

import android.graphics.Bitmap

import com.dravelin.featurePresetsAiCommon.model.ChangeImageWarning
import com.dravelin.featurePresetsAiCommon.model.ErrorMessage
import com.dravelin.navigation.NavigationOrigin

sealed class PresetsAiUiState(
    open val from: NavigationOrigin
) {
    data class Loading(
        override val from: NavigationOrigin,
        val before: Bitmap?,
    ) : PresetsAiUiState(from = from)
    data class ShowResult(
        val sceneId: String,
        val analyticsPreset: String,
        override val from: NavigationOrigin,
        val before: Bitmap,
        val after: Bitmap,
    ) : PresetsAiUiState(from = from)
    data class ShowChangeImageWarning(
        override val from: NavigationOrigin,
        val bitmap: Bitmap?,
        val warning: ChangeImageWarning,
    ) : PresetsAiUiState(from = from)
    /**
     * Unlike Error, this state also keeps the QueryParameters and itemIndex, so the request
     * details remain available while the rate limit is shown.
     */
    data class ShowRateLimited(
        override val from: NavigationOrigin,
        val before: Bitmap?,
        val queryParams: QueryParameters,
        val itemIndex: Int,
    ) : PresetsAiUiState(from = from)
    data class Error(
        override val from: NavigationOrigin,
        val before: Bitmap?,
        val errorMessage: ErrorMessage
    ) : PresetsAiUiState(from = from)
}
