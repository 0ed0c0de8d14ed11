/*
 * Checks that the text-to-image terms read as unaccepted until they are accepted, and stay
 * accepted afterwards.
 */
package com.dravelin.libUtil.prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AiTAndCPrefsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aiTermsStayUnacceptedUntilAcceptedAndThenPersist() {
        assertFalse(AiTAndCPrefs(context).isTextToImageTermsAccepted())

        // Each step builds a new AiTAndCPrefs, so the final read passing shows the acceptance is
        // stored outside the instance rather than held in its fields.
        AiTAndCPrefs(context).acceptTextToImageTerms()

        assertTrue(AiTAndCPrefs(context).isTextToImageTermsAccepted())
    }
}
