/*
 * Picks which of three fixed VipOfferConfiguration sets to offer, each built once in the companion
 * object. Premium users, and users outside the "variant1" subscription experiment, get the weekly
 * set. Users in the variant get the monthly and yearly set, or the monthly and yearly-trial set.
 */
package com.dravelin.libBilling

import com.dravelin.libExperiment.RemoteConfigExperiment
import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject

class DefaultOfferConfigurationProvider @Inject constructor(
        private val featureFlags: FeatureFlags
) : OfferConfigurationProvider {

    companion object {
        private val basicOffers = VipOfferConfiguration(
                subscriptions = listOf(GmsOfferRepository.weeklySubscription)
        )

        private val premiumOffers = VipOfferConfiguration(
                subscriptions = listOf(
                        GmsOfferRepository.monthlySubscription,
                        GmsOfferRepository.yearlySubscription
                )
        )

        private val freemiumOffers = VipOfferConfiguration(
                subscriptions = listOf(
                        GmsOfferRepository.monthlySubscription,
                        GmsOfferRepository.yearlyTrialSubscription
                )
        )
    }

    override fun getDefaultOffer(): VipOfferConfiguration {
        return basicOffers
    }

    override fun getOfferConfiguration(
            allowFreemium: Boolean,
            isPremium: Boolean
    ): VipOfferConfiguration {
        // Premium short-circuits before the experiment variant is read, so no lookup happens for
        // these users.
        if (isPremium) {
            return basicOffers
        }
        val rcVariant =
                featureFlags.getExperimentVariant(RemoteConfigExperiment.SubscriptionExperiment)

        return if (rcVariant == "variant1") {
            // Example: allowFreemium true and FreemiumCountry off gives freemiumOffers, while
            // turning the flag on or passing allowFreemium false gives premiumOffers.
            if (featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.FreemiumCountry) || !allowFreemium) {
                premiumOffers
            } else {
                freemiumOffers
            }
        } else {
            basicOffers
        }
    }
}
