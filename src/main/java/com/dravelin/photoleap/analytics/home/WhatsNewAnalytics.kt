/*
 * Reports that the what's new screen was presented, along with the sections it shows. Each report
 * starts a new flow and keeps it in flowId, which other code can read but only this class can
 * replace.
 */
package com.dravelin.photoleap.analytics.home

import com.dravelin.analytics.delta_events.ContentScreenPresentedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject

class WhatsNewAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Null until the first logScreenPresented call, then replaced on every later call.
     */
    var flowId: FlowId? = null
        private set

    fun logScreenPresented(
        source: String,
        features: List<String>
    ) {
        flowId = createFlow()
        // The flow is sent as its toString form, so the id format depends on FlowId's toString.
        analytics.sendDeltaEvent(
            ContentScreenPresentedEvent(
                assetType = null,
                availableSections = features,
                flowId = flowId.toString(),
                screenName = "whats_new",
                source = source
            )
        )
    }

    companion object
}
