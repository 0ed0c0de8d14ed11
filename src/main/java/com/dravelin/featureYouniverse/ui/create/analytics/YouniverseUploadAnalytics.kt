/*
 * Declares a singleton for javax.inject that passes its injected Analytics and UUIDProvider to
 * BaseAnalytics and adds no members.
 */
package com.dravelin.featureYouniverse.ui.create.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YouniverseUploadAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider
) : BaseAnalytics(
    analytics, uuidProvider
)
