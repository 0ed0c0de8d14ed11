package com.dravelin.featureAvatar.ui.createJob.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single shared instance; besides BaseAnalytics' flows it reports the upload screen being shown.
 */
@Singleton
class AvatarUploadAnalytics @Inject constructor(analytics: Analytics, uuidProvider: UUIDProvider) :
    BaseAnalytics(analytics, uuidProvider) {

    /** Each showing of the upload screen gets its own presentation id. */
    fun reportViewPresented(viewName: String, reason: String?, source: String?, sourceFlowId: String?) {
        analytics.sendDeltaEvent(
            GeneralViewPresentedEvent(
                presentationId = uuidProvider.provideUuid().toString(),
                reason = reason,
                source = source,
                sourceFlowId = sourceFlowId,
                viewName = viewName
            )
        )
    }
}
