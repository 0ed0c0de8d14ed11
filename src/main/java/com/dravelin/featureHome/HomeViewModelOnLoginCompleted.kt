/*
 * Sends a non-premium user to the subscription screen with reason "first_launch" only once. The
 * flag is written before sending, so later logins skip it. Freemium and Premium users never get
 * this event.
 */
package com.dravelin.featureHome

import com.dravelin.libBilling.PremiumStatus

internal class HomeViewModelOnLoginCompleted(
    private val model: HomeViewModel,
) {
    suspend operator fun invoke() {
        val isNotPremium = model.premiumStatus.value is PremiumStatus.NotPremium
        val displayedPreference = "subscription_displayed"

        if (isNotPremium && !model.sharedPreferences.getBoolean(displayedPreference, false)) {
            model.sharedPreferences
                .edit()
                .apply {
                    putBoolean(displayedPreference, true)
                }
                .apply()
            model.eventChannel.send(HomeEvent.OpenSubscription("first_launch"))
        }
    }
}
