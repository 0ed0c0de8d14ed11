/*
 * Holds a changeable flow id for the Youniverse photo intro step and a reference to the shared
 * YouniverseAnalytics. Unlike most of its siblings, it carries no @Singleton annotation and
 * defines no tracking methods.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId

import javax.inject.Inject

class YouniverseChoosePhotosIntroAnalytics @Inject constructor(
    analytics: Analytics,
    val youniverseAnalytics: YouniverseAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {
    var flowId: FlowId? = null

    companion object
}
