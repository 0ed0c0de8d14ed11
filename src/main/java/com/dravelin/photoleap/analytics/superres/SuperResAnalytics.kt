/*
 * Sends a FeatureEndedEvent through the inherited analytics when the Super Resolution feature
 * ends. Callers set flowId first. If flowId is null, the event carries 0.0 elapsed seconds and an
 * empty uuid.
 */
package com.dravelin.photoleap.analytics.superres

import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Analytics object for sending Super Resolution feature usage data.
 */
@Singleton
class SuperResAnalytics @Inject internal constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {
    var flowId: FlowId? = null
    fun endFeature(success: Boolean, cancelledOnMediaImportScreen: Boolean) {
        val flowNumber: Double = flowId?.getElapsedSeconds() ?: 0.0
        val flowUUID: String = flowId?.uuid?.toString() ?: ""
        // Success takes precedence: success=true with cancelledOnMediaImportScreen=true still
        // reports "success". If both are false, the result is "exit_on_result_screen".
        val result = when {
            success -> "success"
            cancelledOnMediaImportScreen -> "exit_on_media_import"
            else -> "exit_on_result_screen" // assume cancelation on result screen
        }
        analytics.sendDeltaEvent(
            FeatureEndedEvent(
                "image",
                success,
                "enhance", flowNumber, flowUUID,
                null, null, result, null
            )
        )
    }
}
