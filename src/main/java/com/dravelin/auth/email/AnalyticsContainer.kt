package com.dravelin.auth.email

import timber.log.Timber

object AnalyticsContainer {
    // Logs an error when read before real analytics were set.
    @JvmStatic
    var analytics: EmailLoginAnalytics = EmptyEmailLoginAnalytics()
        get() = if (field is EmptyEmailLoginAnalytics) {
            // The placeholder is still returned after the report, so readers never get null.
            Timber.tag("AnalyticsContainer").d(EmailLoginAnalyticsNotInitialized())
            field
        } else {
            field
        }
}
