/*
 * Keeps a flow id for the avatar gender step together with the shared AvatarAnalytics as one
 * app-wide singleton. No events are sent from here.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AvatarGenderAnalytics @Inject constructor(
    analytics: Analytics,
    val avatarAnalytics: AvatarAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

}
