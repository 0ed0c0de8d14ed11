package com.dravelin.libZendesk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libUtil.email.inMemoryTree
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.testing.credentialObjects
import com.dravelin.testing.signInByEmail
import com.dravelin.zendesk.ZendeskContactFormActivity
import com.dravelin.zendesk.ZendeskContactFormParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * Job 12: "contact us" opens the support form for the signed-in user, with the app's recent log
 * attached.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultZendeskWrapperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun supportFormGetsTheUserAndTheLog() {
        Timber.plant(inMemoryTree) // as PhotoleapApp does
        val manager = credentialObjects(app).userCredentialsManagerCoroutines
        signInByEmail(app, manager, "ada@example.com")
        Timber.tag("Export").i("saving failed: disk full")

        DefaultZendeskWrapper(manager, DefaultInstallationIdProvider(app)).initialize(app)

        val form = shadowOf(app).nextStartedActivity
        assertEquals(ZendeskContactFormActivity::class.java.name, form.component?.className)
        @Suppress("DEPRECATION")
        val parameters = form.extras!!.get("__ZendeskContactFormParameters") as ZendeskContactFormParameters
        assertEquals(manager.getCurrentCredentials()?.userId, parameters.ltId)
        assertEquals(DefaultInstallationIdProvider(app).getInstallationId(), parameters.installationId)
        assertTrue(parameters.attachments.single().file!!.readText().contains("saving failed: disk full"))
        Timber.uproot(inMemoryTree)
    }
}
