/*
 * Exercises RateLimit objects made by the module's factory methods over one shared preferences
 * file, and the pure filterRecent helper that trims timestamps to a time window.
 */
package com.dravelin.libRateLimit

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.testing.DefaultFlags
import kotlin.time.Duration.Companion.hours
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateLimitTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("rate_limits", Context.MODE_PRIVATE)

    @Test
    fun textToImageIsRefusedPastItsHourlyCount() {
        val rateLimit = GlobalRateLimitModule_ProvideT2IRateLimitFactory.createT2IRateLimit(preferences, DefaultFlags)
        // The hourly allowance comes from the default flag value, so the loop follows any change
        // to that default.
        val limit = DefaultFlags.getNumericValue(FeatureFlags.FeatureFlagEntry.T2IRateLimitPerHour)

        // Each check before a save passes; after exactly limit saves, the next check is refused.
        repeat(limit.toInt()) {
            assertFalse(rateLimit.isRateLimited(unlimitedOverride = false))
            rateLimit.saveHistory()
        }

        assertTrue(rateLimit.isRateLimited(unlimitedOverride = false))
        assertFalse("premium users are not limited", rateLimit.isRateLimited(unlimitedOverride = true))
        // Each feature counts under its own key.
        val global = GlobalRateLimitModule_ProvideGlobalRateLimitFactory.createGlobalRateLimit(preferences, DefaultFlags)
        // The global limiter shares the preferences file but starts unlimited, because its history
        // is stored apart.
        assertFalse(global.isRateLimited(unlimitedOverride = false))
    }

    @Test
    fun usesOlderThanTheWindowNoLongerCount() {
        val now = 10_000_000L
        val window = 1.hours
        // Only stamps strictly newer than now minus one hour are kept: now - 3,600,000 sits on the
        // edge and is dropped, while now - 1 and now remain.
        val recent = RateLimit.filterRecent(now, window, listOf(now - window.inWholeMilliseconds, now - 1, now))
        assertEquals(listOf(now - 1, now), recent)
    }
}
