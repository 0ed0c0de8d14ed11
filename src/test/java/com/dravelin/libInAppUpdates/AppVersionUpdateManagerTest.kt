/*
 * Drives AppVersionUpdateManager against a scripted Play Store app-update source. Each test sets
 * what the store reports, builds a manager that queries it once and lets the main looper run, then
 * reads updateAvailability. The update call is checked through the store's isImmediateFlowVisible,
 * because the launcher passed in does nothing.
 */
package com.dravelin.libInAppUpdates

import android.content.Context
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.standins.PlayStore
import com.dravelin.testing.DefaultFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app asks the Play Store (its stand-in) for an update at start; an update that has
 * waited two weeks starts the immediate update flow, a recent one is only offered.
 */
@RunWith(RobolectricTestRunner::class)
class AppVersionUpdateManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = PlayStore.appUpdates(context)
    /**
     * A launcher that ignores every launch, so the test never needs a real activity to receive a
     * result.
     */
    private val noLauncher = object : ActivityResultLauncher<IntentSenderRequest>() {
        override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract = ActivityResultContracts.StartIntentSenderForResult()
    }

    /**
     * isUpdateAvailable only starts the query, and its callbacks run on the main looper; idling it
     * before returning lets callers read the settled availability instead of the initial value.
     */
    private fun checkedManager(flags: FeatureFlags = DefaultFlags) =
        AppVersionUpdateManager(context, flags).apply {
            isUpdateAvailable()
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun staleUpdateStartsTheImmediateFlow() {
        store.setUpdateAvailable(157000078)
        // 14 stale days gives UpdateNeeded, while 13 gives RecentUpdate in the next test, so the
        // cut-off is at 14 days.
        store.setClientVersionStalenessDays(14)
        val manager = checkedManager()
        assertEquals(AppUpdateAvailability.UpdateNeeded, manager.updateAvailability.value)

        manager.update(noLauncher)
        // The flow started by update is also delivered through the main looper, so it is idled
        // again before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isImmediateFlowVisible)
    }

    @Test
    fun availabilityFollowsTheStoreAndTheFlag() {
        // With nothing set on the store, the manager reports no update.
        assertEquals(AppUpdateAvailability.NoUpdateAvailable, checkedManager().updateAvailability.value)

        store.setUpdateAvailable(157000078)
        store.setClientVersionStalenessDays(13)
        assertEquals(AppUpdateAvailability.RecentUpdate, checkedManager().updateAvailability.value)
        // Unknown staleness counts as a recent update, not as a needed one.
        store.setClientVersionStalenessDays(null)
        assertEquals(AppUpdateAvailability.RecentUpdate, checkedManager().updateAvailability.value)

        store.setClientVersionStalenessDays(30)
        // Flags equal to the defaults, except that InAppUpdates reads as off locally.
        val off = object : FeatureFlags by DefaultFlags {
            override fun local(feature: FeatureFlags.FeatureFlagEntry) =
                feature != FeatureFlags.FeatureFlagEntry.InAppUpdates && DefaultFlags.local(feature)
        }
        // With the flag off, even 30 stale days reports no update, and no immediate flow is
        // started.
        assertEquals(AppUpdateAvailability.NoUpdateAvailable, checkedManager(off).updateAvailability.value)
        assertFalse(store.isImmediateFlowVisible)
    }
}
