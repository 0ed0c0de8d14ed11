/*
 * Builds the global RateLimit, an hourly cap set by a numeric feature flag, with its timestamp
 * history kept in the supplied preferences under the global key.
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
class GlobalRateLimitModule_ProvideGlobalRateLimitFactory : Factory<RateLimit> {
    override fun get(): RateLimit = throw NullPointerException()

    companion object {
        // Each call returns a new RateLimit, but instances built on the same preferences with this
        // key read and write one stored history, so they share one count.
        @JvmStatic
        fun createGlobalRateLimit(
            preferences: SharedPreferences,
            featureFlags: FeatureFlags
        ): RateLimit =
            RateLimit(
                preferences = preferences,
                limit = featureFlags.getNumericValue(FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour).toInt(),
                window = 1.hours,
                key = "global_rate_limit_key"
            )
    }
}
