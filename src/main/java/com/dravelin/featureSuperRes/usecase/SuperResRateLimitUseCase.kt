/*
 * Sets up GlobalRateLimit with shared preferences and a limit read once, at construction, from the
 * GlobalRateLimitPerHour feature flag, converted to Int.
 */
package com.dravelin.featureSuperRes.usecase

import android.content.SharedPreferences

import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.rateLimit.GlobalRateLimit

import javax.inject.Inject

class SuperResRateLimitUseCase @Inject constructor(
    featureFlags: FeatureFlags,
    preferences: SharedPreferences
) : GlobalRateLimit(
    preferences,
    featureFlags.getNumber(FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour).toInt()
)
