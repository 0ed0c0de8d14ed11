/*
 * The closed set of one-off actions the Presets AI feature can request: navigation to export, pro,
 * prompt or image picker, showing a rate prompt, closing, and returning a Uri as the result.
 * Because the interface is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.dravelin.featurePresetsAiCommon

import android.net.Uri

import com.dravelin.export.ExportScreenArgs

sealed interface PresetsAiAction {
    object ShowRateUs : PresetsAiAction
    /**
     * Has the same payload as GoToExportV2; the two are separate types so that a handler can route
     * them differently.
     */
    data class GoToExport(val exportScreenArgs: ExportScreenArgs) : PresetsAiAction
    data class GoToExportV2(val exportScreenArgs: ExportScreenArgs) : PresetsAiAction
    object Close : PresetsAiAction
    /**
     * @property allowTrial Whether a trial may be offered.
     */
    data class GoToPro(
        val allowTrial: Boolean,
        val keyRequest: String?,
        val analyticsReason: String,
        val teaserInterchangeId: String?,
        val teaserAnalyticsReason: String? = null,
    ) : PresetsAiAction {
        /**
         * Shorthand that fixes allowTrial to true and keyRequest to null. Here
         * teaserAnalyticsReason has no default, so callers must pass it explicitly, even if only
         * as null.
         */
        constructor(
            analyticsReason: String,
            teaserInterchangeId: String?,
            teaserAnalyticsReason: String?,
        ) : this(
            allowTrial = true,
            keyRequest = null,
            analyticsReason = analyticsReason,
            teaserInterchangeId = teaserInterchangeId,
            teaserAnalyticsReason = teaserAnalyticsReason,
        )
    }

    data class OpenPrompt(
        val prompt: String?
    ) : PresetsAiAction

    data class GoToImagePicker(
        val flowId: String?,
        val source: String
    ) : PresetsAiAction

    data class ReturnResult(
        val uri: Uri
    ) : PresetsAiAction

}
