package com.dravelin.featureAvatar.ui.createJob.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single shared instance that adds no members of its own; every call goes through BaseAnalytics.
 */
@Singleton
class AvatarUploadAnalytics @Inject constructor(analytics: Analytics, uuidProvider: UUIDProvider) :
    BaseAnalytics(analytics, uuidProvider) {

}
