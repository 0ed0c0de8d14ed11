/*
 * Builds and sends two analytics events for asset import. The first is an import-ended event that
 * describes the picked asset's cropped size and orientation. The second is a tap event for the AI
 * avatar photo upload. Callers set the mutable source and importId fields before logging. Both
 * methods read the current flow id from the shared FlowIdState at send time, so each event joins
 * whatever flow is active when it is logged.
 */
package com.dravelin.photoleap.analytics.imagepicker

import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.analytics.delta_events.ImportAssetEndedEvent
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.FlowIdState
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

@Singleton
class ImportAnalytics @Inject constructor(
    val analytics: Analytics, val flowIdState: FlowIdState,
    private val mapper: ImportAnalyticsMapper
) {

    /**
     * Set by callers before logging; logAssetImportEnded sends it and replaces a null with an
     * empty string.
     */
    var source: String? = null
    /**
     * Sent as text, so an id that was never set reaches the event as the string "null".
     */
    var importId: UUID? = null

    fun logAssetImportEnded(
        assetId: String,
        assetSource: String?,
        assetWidth: Int?,
        assetHeight: Int?,
        result: Analytics.Result,
        assetTitle: String?
    ) {
        // Size summary that is serialized to JSON text and sent next to the plain width and height
        // arguments.
        val croppedAssetSize = JSONObject()
        croppedAssetSize.put("cropped_asset_width", assetWidth)
        croppedAssetSize.put("cropped_asset_height", assetHeight)
        // Orientation needs both dimensions and is null if either is missing. Equal sides give
        // "square", width 1920 with height 1080 gives "landscape", and width 1080 with height 1920
        // gives "portrait".
        croppedAssetSize.put(
            "orientation", if (assetWidth == null || assetHeight == null) null else {
                if (assetHeight == assetWidth) {
                    "square"
                } else if (assetWidth > assetHeight) {
                    "landscape"
                } else {
                    "portrait"
                }
            }
        )
        val flowId = flowIdState.currentFlowId.toString()
        // Height and width are each passed twice, in the order the event constructor expects.
        analytics.sendDeltaEvent(
            ImportAssetEndedEvent(
                assetId,
                assetTitle,
                flowId, assetSource, croppedAssetSize.toString(),
                assetHeight,
                assetWidth,
                assetHeight,
                assetWidth, importId.toString(), result.value,
                source ?: ""
            )
        )
    }

    fun logAiAvatarUpload(avatarType: String?) {
        // Lowercased with Locale.ROOT so that "Pets" or "PETS" match the keys below whatever the
        // device locale is.
        val avatarTypeKey = avatarType?.lowercase(Locale.ROOT)
        // "error" has a screen value only and maps to null in the import source below; an unknown
        // or null type gives null in both.
        val bundleSizeScreen = when (avatarTypeKey) {
            "school" -> "school_ai_avatar_bundle_size_screen"
            "sitcom" -> "sitcom_ai_avatar_bundle_size_screen"
            "christmas" -> "christmas_ai_avatar_bundle_size_screen"
            "individual" -> "ai_avatar_bundle_size_screen"
            "pets" -> "pets_ai_avatar_bundle_size_screen"
            "error" -> "error"
            else -> null
        }
        val importFlowSource = when (avatarTypeKey) {
            "school" -> "school_ai_avatar_photo_import"
            "sitcom" -> "sitcom_ai_avatar_photo_import"
            "christmas" -> "christmas_ai_avatar_photo_import"
            "individual" -> "ai_avatar_photo_import"
            "pets" -> "pets_ai_avatar_photo_import"
            else -> null
        }
        analytics.sendDeltaEvent(
            GeneralUiItemInteractedEvent(
                context = ANALYTICS_AVATAR_SCREEN_NAME,
                uiItemLocation = bundleSizeScreen,
                flowId = (flowIdState.currentFlowId.toString()),
                flowName = ANALYTICS_AI_AVATAR_ACTION_NAME,
                destination = importFlowSource,
                uiInteractionName = ANALYTICS_AI_AVATAR_INTERACTION_TYPE,
                interactionDetails = null,
                uiItemName = "upload_photos"
            )
        )
    }

    companion object {
        const val ANALYTICS_AVATAR_SCREEN_NAME = "ai_avatars"
        private const val ANALYTICS_AI_AVATAR_ACTION_NAME = "ai_avatars"
        private const val ANALYTICS_AI_AVATAR_INTERACTION_TYPE = "tap"
    }
}
