/*
 * Sends analytics events when the report-content message view is shown and when it is dismissed,
 * and links the two through one presentation id. presentMessage must run first, because
 * trackMessageDismissed sends nothing until an id exists.
 */
package com.dravelin.featureReportContent.analytics

import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.analytics.delta_events.MessageViewPresentedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject

class ReportContentAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val uuidProvider: UUIDProvider
) {
    /**
     * Null until the first presentMessage and never cleared after that, so every dismissal after a
     * presentation reuses the latest id.
     */
    private var sessionId: String? = null

    fun presentMessage(source: String, sourceFlowId: String?) {
        // Each call replaces the id, so dismissals pair with the newest presentation.
        sessionId = uuidProvider.provideUuid().toString()
        sessionId?.let { id ->
            val event = MessageViewPresentedEvent(
                    context = "report_content",
                    presentationId = id,
                    viewName = "report_content",
                    source = source,
                    sourceFlowId = sourceFlowId)
            analytics.sendDeltaEvent(event)
        }
    }

    fun trackMessageDismissed(destination: String, reason: String) {
        sessionId?.let { id ->
            analytics.sendDeltaEvent(MessageViewDismissedEvent(
                    destination = destination,
                    presentationId = id,
                    reason = reason
            ))
        }
    }
}
