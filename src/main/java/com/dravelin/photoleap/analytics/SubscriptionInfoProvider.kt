package com.dravelin.photoleap.analytics

import com.dravelin.analytics.delta_manager.SubscriptionInformationProvider
import com.dravelin.common.billing.analytics.DefaultSubscriptionInformationProvider

/**
 * Provides information about the user subscription status
 */
class SubscriptionInfoProvider(
    private val defaultSubscriptionInformationProvider: DefaultSubscriptionInformationProvider
) : SubscriptionInformationProvider {

    /**
     * Check if the user is a subscriber
     */
    override suspend fun isSubscriber(): Boolean {
        // Each call goes straight to the default provider, and nothing is cached here.
        return defaultSubscriptionInformationProvider.isSubscriber()
    }

    /**
     * Provide the subscription ID
     */
    override suspend fun getSubscriptionId(): String? {
        // The result passes through from the default provider unchanged, including null.
        return defaultSubscriptionInformationProvider.subscriptionId()
    }

    /**
     * Provide the web store subscription ID
     */
    override suspend fun getWebSubscriptionId(): String? {
        return defaultSubscriptionInformationProvider.webSubscriptionId()
    }
}
