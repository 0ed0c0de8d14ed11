package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YouniverseGenderAnalytics @Inject constructor(
    analytics: Analytics,
    val youniverseAnalytics: YouniverseAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {
    /**
     * Per-screen flow, separate from youniverseAnalytics.flowId, which holds the shared session.
     */
    var flowId: FlowId? = null

    companion object
}
