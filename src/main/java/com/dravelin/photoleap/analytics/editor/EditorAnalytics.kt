/*
 * Reports editor feature usage as delta analytics events linked by flow ids. startFeature creates
 * and stores the current flow, the subfeature and end calls read its uuid and timer, and
 * endFeature clears it. startSubFeature stores a named child flow that endSubFeature reads but
 * never clears. Each layer menu call makes its own fresh flow instead of keeping one. A missing
 * flow is sent as an empty id and a 0.0 duration.
 */
package com.dravelin.photoleap.analytics.editor

import com.google.gson.Gson
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureLayerMenuActionEndedEvent
import com.dravelin.analytics.delta_events.FeatureLayerMenuActionStartedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureEndedWithChangeEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureStartedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EditorAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
    val gson: Gson
) : BaseAnalytics(analytics, uuidProvider) {
    /**
     * Set by startFeature and cleared by endFeature; while it is null, events send an empty parent
     * id.
     */
    var currentFlowId: FlowId? = null
    /**
     * Holds the name and flow of the latest subfeature. endSubFeature leaves it in place, so
     * calling endSubFeature twice reports the same flow twice.
     */
    var subFeature: Pair<String, FlowId>? = null

    fun trackDoubleExposureButton(buttonIdentifier: String, cameraUIIdentifier: String?, worldFlowId: String?) {
        analytics.sendDeltaEvent(
            ButtonPressedEvent(
                buttonIdentifier,
                cameraUIIdentifier,
                worldFlowId,
                currentFlowId?.uuid?.toString() ?: "",
                "feature usage",
                null,
                "double_exposure_edit"
            )
        )
    }

    /**
     * Any earlier flow is replaced, not ended. toString on the FlowId yields its uuid text, which
     * matches the ids that the other events send.
     */
    fun startFeature(featureName: CharSequence, numberOfLayers: Int, layerId: String?, source: String) {
        currentFlowId = createFlow()
        analytics.sendDeltaEvent(
            FeatureStartedEvent(
                "image", featureName, currentFlowId.toString(), layerId,
                "image",
                source,
                numberOfLayers
            )
        )
    }

    /**
     * The duration is the timer's milliseconds divided by 1000, so 2500 ms gives 2.5. The boolean
     * argument is true exactly when worldFlowId is non-null.
     */
    fun endFeature(featureName: CharSequence, worldFlowId: String?, reason: Analytics.Result, layerId: String?) {
        analytics.sendDeltaEvent(
            FeatureEndedEvent(
                "image",
                worldFlowId != null,
                featureName,
                currentFlowId?.getElapsedSeconds() ?: 0.0,
                currentFlowId?.uuid?.toString() ?: "",
                layerId,
                "image",
                reason.value,
                worldFlowId
            )
        )
        // The flow is cleared only after sending, so this event still carries the flow's id and
        // elapsed time.
        currentFlowId = null
    }

    fun startSubFeature(
        rootFeatureName: String,
        subFeatureName: String,
        numberOfLayers: Int,
        amountBefore: Int?,
        layerId: String?
    ) {
        // The child flow is created before the event so that its uuid is the one sent. The path
        // joins the two names with a slash, so crop and rotate give crop/rotate.
        subFeature = Pair(subFeatureName, createFlow())
        analytics.sendDeltaEvent(
            FeatureSubFeatureStartedEvent(
                "image",
                currentFlowId?.uuid?.toString() ?: "",
                amountBefore,
                false,
                rootFeatureName,
                layerId,
                subFeatureName,
                "${rootFeatureName}/${subFeatureName}",
                subFeature?.second?.uuid?.toString() ?: "",
                numberOfLayers
            )
        )
    }

    /**
     * amountAfter is sent both as an integer and as a double, so 40 becomes 40 and 40.0. Without a
     * prior startSubFeature, the name and id are sent empty.
     */
    fun endSubFeature(index: String?, amountAfter: Int?) {
        analytics.sendDeltaEvent(
            FeatureSubFeatureEndedWithChangeEvent(
                "image",
                currentFlowId?.uuid?.toString() ?: "",
                amountAfter,
                amountAfter?.toDouble(),
                index,
                subFeature?.first ?: "",
                subFeature?.second?.getElapsedSeconds() ?: 0.0,
                subFeature?.second?.uuid?.toString() ?: ""
            )
        )
    }

    object LayerActions

    /**
     * The new flow is used only for this event and is not kept.
     */
    fun startLayerMenuAction(layerType: String?, action: String, layerIndex: Int) {
        val flowId = createFlow()
        analytics.sendDeltaEvent(
            FeatureLayerMenuActionStartedEvent(
                action,
                flowId.uuid.toString(),
                layerType ?: "",
                layerIndex.toString()
            )
        )

    }

    /**
     * Makes its own new flow, so its id differs from the start event's id. The rank values become
     * strings, and null layer ids or types become empty strings.
     */
    fun endLayerMenuAction(
        layerIds: String?,
        layerTypes: String?,
        action: String,
        source: String,
        rank: Int,
        rankBefore: Int,
        layerCount: Int,
        layerIndex: Int,
        acceptanceStatus: String,
        reason: String
    ) {
        val flowId = createFlow()

        analytics.sendDeltaEvent(
            FeatureLayerMenuActionEndedEvent(
                acceptanceStatus,
                action,
                flowId.uuid.toString(),
                layerCount,
                layerIds ?: "",
                rank.toString(),
                layerTypes ?: "",
                rankBefore.toString(),
                layerIndex,
                reason,
                source
            )
        )
    }

    companion object {
        /**
         * Fixes the source to layer_composition_menu, the status to accept and the reason to an
         * empty string.
         */
        @JvmStatic
        fun acceptLayerComposition(
            analytics: EditorAnalytics,
            layerIds: String?,
            layerTypes: String?,
            action: String,
            rank: Int,
            rankBefore: Int,
            layerCount: Int,
            layerIndex: Int
        ) {
            analytics.endLayerMenuAction(
                layerIds,
                layerTypes,
                action,
                "layer_composition_menu",
                rank,
                rankBefore,
                layerCount,
                layerIndex,
                "accept",
                ""
            )
        }
    }

}
