/*
 * Runs the rate-us flow on a bare Robolectric activity and checks that its completion callback
 * fires. The flow is awaited inside runBlocking, then the main looper is idled so that anything
 * the flow queued on the main thread runs before the assertion.
 */
package com.dravelin.featureReteUs

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rate-us flow asks Play (its review stand-in) for a review and reports it done. */
@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    @Test
    fun reviewFlowCompletes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set only by the lambda passed to startRateUsFlow, so it stays false if the callback is
        // never reached.
        var completed = false
        runBlocking {
            RateUs(ApplicationProvider.getApplicationContext<Context>()).startRateUsFlow(activity) { completed = true }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(completed)
    }
}
