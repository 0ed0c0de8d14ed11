/*
 * A single-method callback that ScriptableWebViewClient calls when a main-frame load fails.
 */
package com.dravelin.zendesk

internal fun interface ErrorHandlerCallback {
    fun onError()
}
