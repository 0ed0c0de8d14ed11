/*
 * Extends BaseAnalytics through constructor injection: the Analytics and UUIDProvider arguments go
 * straight to the BaseAnalytics constructor, and FeatureIdState is kept as a private field.
 */
package com.dravelin.libUiComponents.analytics

import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.FeatureIdState
import javax.inject.Inject

class TextPromptAnalytics @Inject constructor(
    analytics: Analytics,
    uuidProvider: UUIDProvider,
    private val featureIdState: FeatureIdState
) : BaseAnalytics(analytics, uuidProvider)
