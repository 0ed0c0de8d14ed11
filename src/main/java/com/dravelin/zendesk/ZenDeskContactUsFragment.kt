/*
 * Loads the support contact form into a WebView and shows a progress bar while it loads. It builds
 * the progress chain and starts it. Then it enables JavaScript and DOM storage, adds a
 * device-information bridge, and gives the client an injectable script, a ticket-URL regex and the
 * error and loading handlers. progressController is assigned first because the loading handler
 * reads it.
 */
package com.dravelin.zendesk

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.dravelin.common.ui.ProgressController
import com.dravelin.common.ui.ProgressViewPresenter

internal class ZenDeskContactUsFragment : Fragment(R.layout.zendesk_contact_us_fragment) {

    lateinit var progressController: ProgressController
    private val configuration = ZendeskConfiguration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = view.findViewById<WebView>(R.id.webview)
        val progressView = view.findViewById<ProgressBar>(R.id.zendesk_progress_view)
        val progressViewHolder = ZenDeskContactUsProgressViewHolder(progressView)
        val presenter = ProgressViewPresenter(this, progressViewHolder)
        progressController = ProgressController(presenter)

        // The launching intent must carry parameters under this key; a missing value makes the
        // cast throw.
        val zendeskContactFormParameters =
            activity?.intent?.extras?.get(ZendeskContactFormActivity.ZENDESK_PARAMETERS_KEY)
                    as ZendeskContactFormParameters

        val errorHandler = ZenDeskContactUsErrorHandler(this)

        val loadingHandler = ZenDeskContactUsLoadingHandler(this)

        loadingHandler.onLoadingStarted()

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        val deviceController =
            AndroidInformationController(
                webView.context,
                zendeskContactFormParameters,
                configuration
            )
        // Page scripts reach the bridge under this exact name.
        webView.addJavascriptInterface(deviceController, "AndroidInformationController")

        // Any failure while reading the raw script yields an empty script rather than an
        // exception.
        val formScript = try {
            webView.context.resources.openRawResource(R.raw.zendesk_form_inject).bufferedReader()
                .use { it.readText() }
        } catch (exception: Exception) {
            ""
        }

        // Joins the patterns into one alternation, so two patterns a and b give a|b, which matches
        // either.
        val patternsRegex = Regex(ZendeskConfiguration.ticketUrlPatterns.joinToString("|"))

        webView.webViewClient = ScriptableWebViewClient(
            formScript,
            patternsRegex,
            errorHandler,
            loadingHandler
        )

        webView.loadUrl(configuration.buildFormUrl(requireContext()))
    }

}
