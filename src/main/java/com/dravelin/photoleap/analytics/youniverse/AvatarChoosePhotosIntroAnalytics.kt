/*
 * Holds a flow id for the avatar photo-choosing intro next to the shared AvatarAnalytics. It sends
 * no events itself and carries no Singleton scope.
 */
package com.dravelin.photoleap.analytics.youniverse

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject

class AvatarChoosePhotosIntroAnalytics @Inject constructor(
    analytics: Analytics,
    val avatarAnalytics: AvatarAnalytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(analytics, uuidProvider) {

    var flowId: FlowId? = null

}
