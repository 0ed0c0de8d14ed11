/*
 * Sends one import-ended event per finished import and times it with an optional FlowId that
 * callers assign before logging. The FlowId is cleared after each send, so each import needs a
 * newly assigned flowId to report a duration.
 */
package com.dravelin.photoleap.analytics.imagepicker

import com.dravelin.analytics.delta_events.ImportEndedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImportAnalyticsV2 @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
) : BaseAnalytics(analytics, uuidProvider) {
    var flowId: FlowId? = null
    val fakeAssetId: UUID =
        UUID.fromString("00000000-0000-0000-0000-000000000000")

    fun logImportEnded(
        reason: Analytics.Result,
        height: Int?,
        width: Int?,
        title: CharSequence?,
    ) {
        // Read before any fallback flow is created, so with no assigned flowId the duration is
        // 0.0.
        val durationSeconds = flowId?.getElapsedSeconds() ?: 0.0
        analytics.sendDeltaEvent(
            ImportEndedEvent(
                0.0,
                height,
                fakeAssetId,
                width,
                title,
                durationSeconds,
                (flowId ?: createFlow()).id,
                reason.value,
            )

        )
        // Cleared so that a later import does not reuse this flow's id or elapsed time.
        flowId = null
    }

}
