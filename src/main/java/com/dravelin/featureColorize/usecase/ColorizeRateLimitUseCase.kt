/*
 * Builds the rate limit for the colorize feature from shared preferences and the same feature-flag
 * limit used elsewhere.
 */
package com.dravelin.featureColorize.usecase

import android.content.SharedPreferences

import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.rateLimit.GlobalRateLimit

import javax.inject.Inject

/**
 * GlobalRateLimitPerHour is read once, at construction, and truncated with toInt for the
 * GlobalRateLimit constructor.
 */
class ColorizeRateLimitUseCase @Inject constructor(
    featureFlags: FeatureFlags,
    preferences: SharedPreferences
) : GlobalRateLimit(
    preferences,
    featureFlags.getNumber(
        FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour
    ).toInt()
)
