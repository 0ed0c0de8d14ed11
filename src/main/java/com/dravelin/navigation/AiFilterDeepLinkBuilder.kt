package com.dravelin.navigation

import android.net.Uri

/**
 * Small helper for building AI filter deep links with optional parameters.
 */
object AiFilterDeepLinkBuilder {
    /**
     * A null type or preset leaves that parameter out of the link.
     */
    fun buildAiFilterUri(type: String?, preset: String?): Uri {
        return Uri.parse("photoleap://ai-filters").buildUpon()
            .appendOptionalQueryParameter("type", type)
            .appendOptionalQueryParameter("preset", preset)
            .build()
    }
}
