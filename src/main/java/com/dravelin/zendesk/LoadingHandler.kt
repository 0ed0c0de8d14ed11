/*
 * Receives page-load start and finish events from ScriptableWebViewClient.
 */
package com.dravelin.zendesk

internal interface LoadingHandler {
    fun onLoadingStarted()
    fun onLoadingFinished()
}
