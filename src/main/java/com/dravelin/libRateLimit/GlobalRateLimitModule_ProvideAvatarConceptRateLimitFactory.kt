/*
 * Creates the avatar concept RateLimit. Uses are tracked over a one-day window in the given
 * preferences under their own key, and the allowed count comes from a numeric feature flag
 * converted with toInt().
 */
package com.dravelin.libRateLimit

import android.content.SharedPreferences
import com.dravelin.libFeatureFlag.FeatureFlags
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlin.time.Duration.Companion.days

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GlobalRateLimitModule_ProvideAvatarConceptRateLimitFactory : Factory<RateLimit> {
    override fun get(): RateLimit = throw NullPointerException()

    companion object {
        // A flag value of 0 makes isRateLimited return true before any use, since an empty history
        // has size 0 and 0 >= 0.
        @JvmStatic
        fun createAvatarConceptRateLimit(
            preferences: SharedPreferences,
            featureFlags: FeatureFlags
        ): RateLimit =
            RateLimit(
                preferences = preferences,
                limit = featureFlags.getNumericValue(FeatureFlags.FeatureFlagEntry.AvatarConceptRateLimitPerDay).toInt(),
                window = 1.days,
                key = "avatar_concept_limit_key"
            )
    }
}
