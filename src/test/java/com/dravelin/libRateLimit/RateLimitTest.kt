package com.dravelin.libRateLimit

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.featurePresetsAiCommon.analytics.PresetsAiAnalytics
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import com.dravelin.featurePresetsAiCommon.model.FilterItem
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterDialogs
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.RateLimitMessage
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.NoAnalytics
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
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
        val limit = DefaultFlags.getNumericValue(FeatureFlags.FeatureFlagEntry.T2IRateLimitPerHour)

        repeat(limit.toInt()) {
            assertFalse(rateLimit.isRateLimited(unlimitedOverride = false))
            rateLimit.saveHistory()
        }

        assertTrue(rateLimit.isRateLimited(unlimitedOverride = false))
        assertFalse("premium users are not limited", rateLimit.isRateLimited(unlimitedOverride = true))
        // Each feature counts under its own key.
        val global = GlobalRateLimitModule_ProvideGlobalRateLimitFactory.createGlobalRateLimit(preferences, DefaultFlags)
        assertFalse(global.isRateLimited(unlimitedOverride = false))
    }

    @Test
    fun usesOlderThanTheWindowNoLongerCount() {
        val now = 10_000_000L
        val window = 1.hours
        val recent = RateLimit.filterRecent(now, window, listOf(now - window.inWholeMilliseconds, now - 1, now))
        assertEquals(listOf(now - 1, now), recent)
    }

    /** An AI filter past the global hourly limit offers Pro in a dialog that gives the limit. */
    @Test
    fun aRateLimitedAiFilterShowsTheLimit() = runBlocking {
        val dialogs = Channel<DialogMessage>(1)
        val filter = CustomFilterItem("custom", "scene", null, "Custom", null, null,
            FilterItem.BackendProperties.IntensityList(1, listOf("style")), AiFeature("ai-anime", "ai_anime", "ai-anime", null))
        AiFilterDialogs(PresetsAiAnalytics(NoAnalytics, UUIDProviderImpl(), FeatureIdState()), DefaultFlags,
            ApplicationProvider.getApplicationContext<Application>()).showRateLimitDialog(dialogs, filter, ToolbarLaunchBus())
        val limit = DefaultFlags.getNumericValue(FeatureFlags.FeatureFlagEntry.GlobalRateLimitPerHour).toInt()
        val message = (dialogs.receive() as RateLimitMessage).message
        assertTrue(message, message.contains("$limit"))
    }
}
