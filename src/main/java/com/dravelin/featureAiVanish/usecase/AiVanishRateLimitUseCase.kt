/*
 * Builds the rate limit for the AI vanish feature by handing GlobalRateLimit the shared
 * preferences and a feature-flag limit.
 */
package com.dravelin.featureAiVanish.usecase

import android.content.SharedPreferences

import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.rateLimit.GlobalRateLimit

import javax.inject.Inject

/**
 * The flag is read once, at construction, and converted with toInt before reaching
 * GlobalRateLimit.
 */
class AiVanishRateLimitUseCase @Inject constructor(
    featureFlags: FeatureFlags,
    preferences: SharedPreferences
) : GlobalRateLimit(
    preferences,
    featureFlags.getNumber(
        FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour
    ).toInt()
)
