package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AvatarAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    /**
     * Flow of the avatar feature. The other avatar trackers read it as their flowId or
     * featureUsageId.
     */
    var flowId: FlowId? = null
}
