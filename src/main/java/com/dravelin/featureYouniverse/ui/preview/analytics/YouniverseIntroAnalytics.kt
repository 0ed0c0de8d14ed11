/*
 * Singleton analytics helper for the intro preview; it hands analytics and uuidProvider to
 * BaseAnalytics and exposes youniverseAnalytics for Youniverse-specific events.
 */
package com.dravelin.featureYouniverse.ui.preview.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.youniverse.YouniverseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class YouniverseIntroAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
    val youniverseAnalytics: YouniverseAnalytics
) : BaseAnalytics(analytics, uuidProvider)
