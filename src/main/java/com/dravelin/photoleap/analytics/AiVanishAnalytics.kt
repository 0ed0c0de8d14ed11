/*
 * A singleton analytics holder for the AI vanish feature that adds only a mutable, initially null
 * flowId to BaseAnalytics.
 */
package com.dravelin.photoleap.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AiVanishAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

    companion object
}
