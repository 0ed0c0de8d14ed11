/*
 * A WebViewClient that runs a given script on pages whose URL matches a pattern and reports every
 * load start and finish to a LoadingHandler. When a main-frame load fails, it replaces the page
 * with about:blank and notifies an ErrorHandlerCallback.
 */
package com.dravelin.zendesk

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ScriptableWebViewClient(
    private val scriptToInject: String,
    private val injectURLPattern: Regex,
    private val errorHandler: ErrorHandlerCallback,
    private val loadingHandler: LoadingHandler
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (url != null) {
            // containsMatchIn accepts a match anywhere in the URL, not only a full match. The
            // check on view.url keeps the script off the blank page shown after an error.
            if (injectURLPattern.containsMatchIn(url) && view.url != "about:blank") {
                view.evaluateJavascript(scriptToInject) {
                    // Discarding the JS result
                }
            }
        }
        // Runs for every finished page, including the blank page after an error, so the loading
        // state is always closed.
        loadingHandler.onLoadingFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingHandler.onLoadingStarted()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Failures of subresources such as images or scripts are ignored. Only main-frame
        // failures, or ones with no request, blank the page and call the handler.
        if (request != null && !request.isForMainFrame) {
            return
        }
        view?.loadUrl("about:blank")
        // The error details are read but not passed on to the handler.
        val errorCode = error?.errorCode ?: defaultErrorCode
        val description = error?.description as String
        errorHandler.onError()
    }

    companion object {
        /**
         * Fallback code used when no WebResourceError is supplied.
         */
        const val defaultErrorCode = 0
    }
}
