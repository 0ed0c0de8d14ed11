/*
 * Links the billing layer to the subscription screens. It fetches subscription offers and turns
 * them into display texts for the free-trial and plan pickers. Restore, premium and purchase calls
 * are passed straight through to billing. Each offer-loading call overwrites offerIds and
 * offerJsons with the offers it just fetched, so those fields reflect whichever of
 * getFreeTrialUiModel or getSubscriptionPlansUiModel ran last. Prices are read as micros plus a
 * currency code and formatted through the provider's priceInfoMapper.
 */
package com.dravelin.featureSubscription.subscription

import androidx.activity.ComponentActivity
import com.dravelin.common.billing.OfferDetails
import com.dravelin.common.billing.OwnedProduct
import com.dravelin.featureSubscription.OfferUIModelProvider
import com.dravelin.featureSubscription.data.toPriceAndCurrency
import com.dravelin.libBilling.BillingPeriod
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class SubscriptionUseCase @Inject constructor(
    private val photoleapBilling: PhotoleapBilling,
    private val offerUIModelProvider: OfferUIModelProvider,
) {

    /**
     * Ids of the most recently fetched offers, in the order billing returned them; empty until one
     * of the UI model loaders runs.
     */
    var offerIds: List<String> = listOf()
    /**
     * JSON records parallel to offerIds, one per offer in the same order, rebuilt on every load.
     */
    var offerJsons: List<JSONObject> = listOf()

    /**
     * Builds a record with product_id and a priceInfo object holding the decimal price and the
     * locale StoreAnalytics picks for the currency code.
     */
    private fun OfferDetails.offerToJson(): JSONObject = JSONObject().also {
        it.put("product_id", offerId)
        val priceInfoJson = JSONObject()
        // Converts micros to units as a float, e.g. 9_990_000 becomes 9.99.
        priceInfoJson.put("price", priceAmountMicros / 1_000_000.0f)
        priceInfoJson.put("localeIdentifier", StoreAnalytics.localeForCurrency(priceCurrencyCode))
        it.put("priceInfo", priceInfoJson)
    }

    suspend fun getFreeTrialUiModel(): Result<FreeTrialViewModel.UiModel> {
        // A failed fetch falls back to an empty list, so control reaches the yearly lookup below
        // instead of returning the billing error.
        val offers = photoleapBilling.getSubscriptionOffers(true).getOrDefault(
            emptyList()
        )
        offerIds = offers.map { it.offerId }
        offerJsons = offers.map {
            val offerJson = it.offerToJson()
            if (it is OfferDetails.GmsSubscriptionDetails) {
                // Only a trial period of exactly one week in ISO 8601 form gets a discount entry,
                // describing one free period of 7 days at price 0; other offers keep the plain
                // JSON.
                if (it.freeTrialPeriod == "P1W") {
                    val discountJson = JSONObject()
                    discountJson.put("discount_type", "free_trial")
                    discountJson.put("price", 0)
                    val billingPeriodJson = JSONObject()
                    billingPeriodJson.put("unit", "days")
                    billingPeriodJson.put("unit_count", "7")
                    discountJson.put("billing_period", billingPeriodJson)
                    discountJson.put("number_of_periods", 1)
                    offerJson.put("discount", discountJson)
                }
            }
            offerJson
        }

        // Without a yearly offer the whole result fails, although offerIds and offerJsons have
        // already been replaced.
        val yearlyOfferDetails =
            offerUIModelProvider.provideOfferDetails(offers, BillingPeriod.YEARLY, true)
                ?: return Result.failure(IllegalStateException("missing yearly offer"))
        val (yearlyPriceMicros, currencyCode) = yearlyOfferDetails.toPriceAndCurrency()
        val yearlyPrice = offerUIModelProvider.priceInfoMapper.formatPrice(yearlyPriceMicros, currencyCode)
        // Monthly share of the yearly price, e.g. 60_000_000 micros gives 5_000_000 per month
        // before formatting.
        val yearlyPricePerMonth = offerUIModelProvider.priceInfoMapper.formatPrice(yearlyPriceMicros / 12, currencyCode)
        return Result.success(FreeTrialViewModel.UiModel(yearlyPrice, yearlyPricePerMonth))
    }

    fun getOfferIdForType(offerType: OfferType, withTrial: Boolean): String {
        val billingPeriod = offerType.toBillingPeriod()
        // Returns an empty string when billing has no offer for that period.
        return photoleapBilling.getOffers(withTrial).offerFor(billingPeriod)?.offerId ?: ""
    }

    suspend fun getSubscriptionPlansUiModel(
        withTrial: Boolean,
        weeklyOnly: Boolean
    ): Result<SubscriptionPlansUiModel> {
        val offers = photoleapBilling.getSubscriptionOffers(withTrial, weeklyOnly).getOrDefault(
            emptyList()
        )
        Timber.tag(LOG_TAG).d("get UI model for available offers: $offers")

        offerIds = offers.map { it.offerId }
        offerJsons = offers.map { it.offerToJson() }

        // Holds billing's isTrialAvailable answer (via hasActivePurchase); together with withTrial
        // it selects the trial layout below.
        val isTrialAvailable = hasActivePurchase()

        Timber.tag("OfferUIModelProvider").d("subscription offers to ui models: offers: $offers")

        // In weekly-only mode the first offer is used whatever its period; any weekly offer found
        // here is returned ahead of yearly and monthly ones.
        val weeklyOfferDetails = if (weeklyOnly) {
            offers.firstOrNull()
        } else {
            offerUIModelProvider.provideOfferDetails(offers, BillingPeriod.WEEKLY, withTrial)
        }
        if (weeklyOfferDetails != null) {
            val (weeklyPriceMicros, currencyCode) = weeklyOfferDetails.toPriceAndCurrency()
            val weeklyPrice = offerUIModelProvider.priceInfoMapper.formatPrice(weeklyPriceMicros, currencyCode)
            // per_week string resource
            val weeklyPriceText = offerUIModelProvider.context.getString(2131887239).format(weeklyPrice)
            return Result.success(SubscriptionPlansUiModel.Weekly(weeklyPriceText))
        }

        val yearlyOfferDetails = offerUIModelProvider.provideOfferDetails(offers, BillingPeriod.YEARLY, withTrial)
        val monthlyOfferDetails = offerUIModelProvider.provideOfferDetails(offers, BillingPeriod.MONTHLY, withTrial)
        // Both yearly and monthly offers are required; if either is missing, control falls through
        // to the failure below.
        if (yearlyOfferDetails != null && monthlyOfferDetails != null) {
            return if (isTrialAvailable && withTrial) {
                val monthlyText = offerUIModelProvider.formatMonthlyPrice(monthlyOfferDetails)
                // start trial button text, formatted with the trial length in days
                val trialText = offerUIModelProvider.context.getString(2131888137).format("7")
                val yearlyText = offerUIModelProvider.formatYearlyPrice(yearlyOfferDetails, true)
                Result.success(SubscriptionPlansUiModel.YearlyAndMonthly(trialText, yearlyText, monthlyText))
            } else {
                val monthlyText = offerUIModelProvider.formatMonthlyPrice(monthlyOfferDetails)
                val yearlyText = offerUIModelProvider.formatYearlyPrice(yearlyOfferDetails, false)
                // Without the trial, the yearly text takes the first slot and the second slot
                // stays null.
                Result.success(SubscriptionPlansUiModel.YearlyAndMonthly(yearlyText, null, monthlyText))
            }
        }
        return Result.failure(IllegalStateException("missing offer(s) for ui model"))
    }

    /**
     * A failed premium check counts as not premium.
     */
    suspend fun isPremium() = photoleapBilling.isPremium().getOrDefault(false)

    suspend fun hasActivePurchase() = photoleapBilling.isTrialAvailable()

    suspend fun restorePurchase(): Result<Boolean> {
        return photoleapBilling.restorePurchase()
    }

    suspend fun startPurchase(
        offerType: OfferType,
        activity: ComponentActivity,
        withTrial: Boolean,
        weeklyOnly: Boolean
    ): Result<List<OwnedProduct>> {
        // Maps the chosen plan type to a billing period and lets billing run the purchase flow on
        // the given activity.
        return photoleapBilling.startPurchaseWithBillingPeriod(activity, offerType.toBillingPeriod(), withTrial, weeklyOnly)
    }

    companion object {
        private const val LOG_TAG = "SubscriptionUseCase"
    }
}
