/*
 * Support form address and the patterns that recognize ticket pages.
 */
package com.dravelin.zendesk

import android.content.Context

object ZendeskConfiguration {

    /**
     * The locale segment is letters and hyphens; because it is unanchored, the second pattern also
     * matches any URL the first one matches.
     */
    val ticketUrlPatterns =
        listOf(
            "https://support.example/hc/[A-Za-z-]+/requests/new\\?ticket_form_id=6981213767698",
            "https://support.example/hc/[A-Za-z-]+/requests"
        )

    fun buildFormUrl(context: Context) =
        "https://support.example/hc/${context.resources.getString(R.string.zendesk_user_language)}/requests/new?ticket_form_id=6981213767698"
}
