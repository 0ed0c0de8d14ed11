/*
 * Builds DefaultFeatureFlags over the shared Remote Config instance with two analytics reporters
 * that share one recording Analytics. Values are set on the config before construction and read
 * after the main looper is drained. Flags left unset give their defaults. The recorded delta
 * events are then counted against the number of flag entries.
 */
package com.dravelin.libFeatureFlag

import android.os.Looper
import com.dravelin.analytics.delta_events.AbTestAssignmentStateChangedEvent
import com.dravelin.analytics.delta_events.AppAbTestAssignmentChangedStateEvent
import com.dravelin.analytics.delta_events.DeltaEvent
import com.dravelin.libFeatureFlag.FeatureFlags.FeatureFlagEntry
import com.dravelin.libFeatureFlag.model.MarketingAttribution
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Flags read from Remote Config answer their defaults until a value is set on the config
 * (its stand-in here); once fetched values are active, each flag is reported as activated and
 * exposed.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultFeatureFlagsTest {
    /**
     * getInstance returns the one shared instance, so values set in a test would carry into the
     * next one unless tearDown clears them.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Every delta event from both reporters is appended here in the order sent.
     */
    private val sent = mutableListOf<DeltaEvent>()
    private val analytics = object : Analytics {
        // Plain events are dropped; only delta events are counted.
        override fun trackEvent(eventName: String, flowData: Map<String, String>?) {}
        override fun sendDeltaEvent(event: DeltaEvent, tobelessEvent: Boolean) {
            sent += event
        }
    }

    @After
    fun tearDown() {
        // Both keys set by the test are reset to null and then fetched and activated, so the next
        // test starts from defaults.
        remoteConfig.setRemoteValue("Print", null)
        remoteConfig.setRemoteValue("NoTrialSubscriptionForAttribution", null)
        remoteConfig.fetchAndActivate()
    }

    @Test
    fun flagsAnswerDefaultsUntilAValueIsSet() {
        remoteConfig.setRemoteValue("Print", "false")
        remoteConfig.setRemoteValue("NoTrialSubscriptionForAttribution", """{"exclude":true}""")

        val flags: FeatureFlags = DefaultFeatureFlags(
            FirebaseRemoteConfigAnalyticsV2(analytics, UUIDProviderImpl()), FirebaseRemoteConfigAnalytics(analytics)
        )
        // Runs the work posted to the main thread during construction before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, flags.isEnabled(FeatureFlagEntry.Print))
        // No value is set for these three, so they answer their defaults: true, 10 and 0.
        assertEquals(true, flags.isEnabled(FeatureFlagEntry.TextToImageV2))
        assertEquals(10L, flags.getNumericValue(FeatureFlagEntry.GlobalRateLimitPerHour))
        assertEquals(0L, flags.getLong(FeatureFlagEntry.ForceUpdateVersion))
        // The JSON value set above is read back as a MarketingAttribution.
        assertEquals(
            MarketingAttribution(exclude = true),
            flags.getFeatureFlag(FeatureFlagEntry.NoTrialSubscriptionForAttribution)
        )

        // Each flag entry yields one assignment-state event and one exposure event, so both counts
        // equal the number of entries.
        val entries = FeatureFlagEntry.values().size
        assertEquals(entries, sent.filterIsInstance<AbTestAssignmentStateChangedEvent>().size)
        val exposed = sent.filterIsInstance<AppAbTestAssignmentChangedStateEvent>()
        assertEquals(entries, exposed.size)
        // The exposure for Print carries the string value set above.
        assertEquals("false", exposed.single { it.variableKey == "Print" }.variableValue)
    }
}
