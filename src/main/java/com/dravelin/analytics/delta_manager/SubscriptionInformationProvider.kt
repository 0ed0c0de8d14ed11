/*
 * Suspending lookups of the user's subscriber status and two nullable subscription ids.
 */
package com.dravelin.analytics.delta_manager

interface SubscriptionInformationProvider {
    suspend fun isSubscriber(): Boolean

    suspend fun getSubscriptionId(): String?

    suspend fun getWebSubscriptionId(): String?
}
