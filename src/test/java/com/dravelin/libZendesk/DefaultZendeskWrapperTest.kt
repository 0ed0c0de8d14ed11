/*
 * Drives the contact-us path end to end: a signed-in user and a logged line go in, and the
 * wrapper's initialize starts the form activity with its parameters as an intent extra. The first
 * test checks those parameters, then builds that activity from the same intent and checks the web
 * page, its script interface and the script run on page finish. The second test checks that a
 * failed image load neither reloads the page nor closes the activity. The tree must be planted
 * before the line is logged, and uprooted afterwards, because Timber's forest is process-wide.
 */
package com.dravelin.libZendesk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libUtil.email.inMemoryTree
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.testing.credentialObjects
import com.dravelin.testing.signInByEmail
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravelin.zendesk.R
import com.dravelin.zendesk.ZendeskContactFormActivity
import com.dravelin.zendesk.ZendeskContactFormParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/**
 * "Contact us" opens the support form page for the signed-in user, with the device details
 * and the app's recent log handed to the page's script.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultZendeskWrapperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun supportFormGetsTheUserAndTheLog() {
        // Planted before the log line below, so the in-memory tree already holds it when
        // initialize builds the log attachment.
        Timber.plant(inMemoryTree) // as PhotoleapApp does
        val manager = credentialObjects(app).userCredentialsManagerCoroutines
        signInByEmail(app, manager, "ada@example.com")
        Timber.tag("Export").i("saving failed: disk full")

        // initialize starts the form itself instead of returning it, so the test reads the started
        // intent back from the application's shadow.
        DefaultZendeskWrapper(manager, DefaultInstallationIdProvider(app)).initialize(app)

        val form = shadowOf(app).nextStartedActivity
        assertEquals(ZendeskContactFormActivity::class.java.name, form.component?.className)
        // The parameters travel as one extra under this key; the untyped Bundle.get is deprecated,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val parameters = form.extras!!.get("__ZendeskContactFormParameters") as ZendeskContactFormParameters
        assertEquals(manager.getCurrentCredentials()?.userId, parameters.ltId)
        assertEquals(DefaultInstallationIdProvider(app).getInstallationId(), parameters.installationId)
        // The log must reach the form as exactly one attachment file, because single() fails on
        // none or several.
        assertTrue(parameters.attachments.single().file!!.readText().contains("saving failed: disk full"))
        Timber.uproot(inMemoryTree)

        // The form page opens with the device details and the log handed to its script.
        val activity = Robolectric.buildActivity(ZendeskContactFormActivity::class.java, form).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview))
        val formUrl = "https://support.example/hc/en-us/requests/new?ticket_form_id=6981213767698"
        assertEquals(formUrl, page.lastLoadedUrl)
        val details = page.getJavascriptInterface("AndroidInformationController")
        // The interface object's type isn't referenced here, so its installationId method is found
        // and called reflectively.
        assertEquals(parameters.installationId, details.javaClass.getMethod("installationId").invoke(details))
        // Robolectric's WebView loads nothing, so the page-finished callback is driven by hand;
        // that callback is what runs the script that uses the interface.
        page.webViewClient.onPageFinished(activity.findViewById(R.id.webview), formUrl)
        assertTrue(page.lastEvaluatedJavascript.contains("AndroidInformationController"))
    }

    @Test
    fun aFailedImageLeavesTheFormOpen() {
        val manager = credentialObjects(app).userCredentialsManagerCoroutines
        signInByEmail(app, manager, "ada@example.com")
        DefaultZendeskWrapper(manager, DefaultInstallationIdProvider(app)).initialize(app)
        val form = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ZendeskContactFormActivity::class.java, form).setup().get()
        val view = activity.findViewById<WebView>(R.id.webview)
        val formUrl = shadowOf(view).lastLoadedUrl

        // One image of the page fails to load: the form stays open.
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://support.example/logo.png")
            // Not the main frame, so this is a failure of one resource of the page rather than of
            // the page itself.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(view).webViewClient.onReceivedError(view, image, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        })
        // An unchanged last URL shows the error caused no reload or move to another page.
        assertEquals(formUrl, shadowOf(view).lastLoadedUrl)
        assertFalse(activity.isFinishing)
    }
}
