/*
 * DataStore update transform that ignores the stored string and returns token.
 */
package com.dravelin.analytics.core.delta

internal class PushNotificationTokenProviderUpdateToken2(val token: String) {
    suspend operator fun invoke(it: String) = token
}
