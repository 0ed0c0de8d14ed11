/*
 * Keeps one app-wide, mutable flag whose starting value comes from the TrendsModeImagePicker
 * feature flag.
 */
package com.dravelin.featureSubscription.subscription

import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrendsModeState @Inject constructor(featureFlags: FeatureFlags) {
    var trendsModeEnabled = featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.TrendsModeImagePicker)
}
