package com.dravelin.libBilling

import com.dravelin.common.billing.OfferDetails
import java.time.Period

/** Whether a subscription offer's free trial is open to the user. */
object TrialEligibilityChecker {
    /**
     * Only a subscription with a free trial period can be eligible. [purchasedOfferIds] are the
     * subscriptions the user bought before: any of them rules the trial out, an empty set allows
     * it, and an unknown (null) history leaves it [TrialEligibility.Unknown].
     */
    fun checkEligibility(offerDetails: OfferDetails, purchasedOfferIds: Set<String>?): TrialEligibility {
        val trialPeriod = (offerDetails as? OfferDetails.GmsSubscriptionDetails)?.freeTrialPeriod
        if (trialPeriod.isNullOrBlank()) return TrialEligibility.NotEligible.INSTANCE
        val days = Period.parse(trialPeriod).days
        return when {
            purchasedOfferIds == null -> TrialEligibility.Unknown(days)
            purchasedOfferIds.isEmpty() -> TrialEligibility.Eligible(days)
            else -> TrialEligibility.NotEligible.INSTANCE
        }
    }
}
