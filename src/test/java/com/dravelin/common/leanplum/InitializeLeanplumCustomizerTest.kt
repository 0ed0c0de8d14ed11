/*
 * Runs the Leanplum customizer on a notification builder that has a title but no icon, with an
 * empty push bundle, and checks that the built notification has a small icon.
 */
package com.dravelin.common.leanplum

import android.app.Application
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Leanplum push passed through the app's customizer still has a small icon to show. */
@RunWith(RobolectricTestRunner::class)
class InitializeLeanplumCustomizerTest {
    @Test
    fun customizedPushKeepsAValidSmallIcon() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val builder = NotificationCompat.Builder(context, "push").setContentTitle("Hello")

        InitializeLeanplumCustomizer().customize(builder, Bundle())

        // The builder here set no icon, so a non-null icon can only come from the customizer.
        assertNotNull(builder.build().smallIcon)
    }
}
