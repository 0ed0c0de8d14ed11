/*
 * A singleton that only holds the injected Analytics and declares no methods of its own.
 */
package com.dravelin.photoleap.analytics.home

import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeeplinkAnalytics @Inject constructor(
    val analytics: Analytics
) {}
