/*
 * Builds the T2I RateLimit from an hourly window, a cap taken from a numeric feature flag, and a
 * history stored under its own preferences key.
 */
package com.dravelin.libRateLimit

import android.content.SharedPreferences
import com.dravelin.libFeatureFlag.FeatureFlags
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlin.time.Duration.Companion.hours

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GlobalRateLimitModule_ProvideT2IRateLimitFactory : Factory<RateLimit> {
    override fun get(): RateLimit = throw NullPointerException()

    companion object {
        // With a one-hour window, a timestamp equal to or older than now minus 3,600,000 ms is
        // dropped on the next save and ignored by isRateLimited.
        @JvmStatic
        fun createT2IRateLimit(
            preferences: SharedPreferences,
            featureFlags: FeatureFlags
        ): RateLimit =
            RateLimit(
                preferences = preferences,
                limit = featureFlags.getNumericValue(FeatureFlags.FeatureFlagEntry.T2IRateLimitPerHour).toInt(),
                window = 1.hours,
                key = "t2i_rate_limit_key"
            )
    }
}
