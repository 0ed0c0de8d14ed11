package com.dravelin.featureAvatar.ui.packPreview.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Kept as a singleton so one instance is shared; BaseAnalytics receives analytics and
 * uuidProvider.
 */
@Singleton
class AvatarIntroAnalytics @Inject constructor(
    analytics: Analytics, uuidProvider: UUIDProvider,
    private val avatarAnalytics: AvatarAnalytics
) : BaseAnalytics(analytics, uuidProvider) {
    
}
