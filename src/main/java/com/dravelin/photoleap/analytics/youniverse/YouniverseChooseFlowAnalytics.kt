/*
 * Singleton holding changeable choose-flow state for Youniverse analytics: a flow id and an item
 * id. Both are null until a caller assigns them, and the class sends no events of its own.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YouniverseChooseFlowAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {
    var flowId: FlowId? = null
    var itemId: String? = null

    companion object
}
