/*
 * Keeps one shared, changeable flow id in a singleton; the bundle and export trackers read it as
 * the project session id on their events.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YouniverseAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {
    /**
     * Stays null until a caller assigns it; readers then send a null session id.
     */
    var flowId: FlowId? = null

    companion object
}
