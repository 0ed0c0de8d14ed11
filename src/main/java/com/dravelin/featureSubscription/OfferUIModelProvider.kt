/*
 * Selects offer details for the paywall and formats their prices as localized strings. Offer
 * details are matched either by a given in-app offer, with an optional product filter, or by the
 * offer configured for a billing period. Price strings come from PriceInfoMapper and are placed
 * into string resources for per-month, per-year or trial wording.
 */
package com.dravelin.featureSubscription

import android.content.Context

import com.dravelin.common.billing.Offer
import com.dravelin.common.billing.OfferDetails
import com.dravelin.featureSubscription.data.OfferToPackYouniverseItemMapper
import com.dravelin.featureSubscription.data.PriceInfoMapper
import com.dravelin.featureSubscription.data.toPriceAndCurrency
import com.dravelin.libBilling.BillingPeriod
import com.dravelin.libBilling.OfferConfigurationProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class OfferUIModelProvider @Inject constructor(
    @ApplicationContext val context: Context,
    private val offerConfigurationProvider: OfferConfigurationProvider,
    val packItemMapper: OfferToPackYouniverseItemMapper,
    val priceInfoMapper: PriceInfoMapper,
) {

    fun findOfferDetails(
        offerDetails: List<OfferDetails>,
        offer: Offer,
        offersToFilter: List<String>?,
    ): OfferDetails? {
        return offerDetails.find {
            // offer must be Offer.InApp or the cast throws; on an empty list the lambda never runs
            // and the result is null. A null offersToFilter accepts any product.
            it.offerId == (offer as Offer.InApp).offerId &&
                    (offersToFilter == null || offersToFilter.contains(offer.productId))
        }
    }

    fun provideOfferDetails(
        offerDetails: List<OfferDetails>,
        period: BillingPeriod,
        isControlOption: Boolean,
    ): OfferDetails? {
        return offerDetails.find {
            // The configured offer is looked up again for every element; if the configuration has
            // no offer for this period, the target id is null and only a detail with a null
            // offerId could match.
            it.offerId ==
                    offerConfigurationProvider.getOfferConfiguration(isControlOption, false)
                        .offerFor(period)?.offerId
        }
    }

    fun formatMonthlyPrice(details: OfferDetails): String {
        val (price, currency) = details.toPriceAndCurrency()
        // The per_month resource acts as a format template that receives the formatted price.
        return context.getString(R.string.per_month).format(
            priceInfoMapper.formatPrice(price, currency)
        )
    }

    fun formatYearlyPrice(details: OfferDetails, isTrial: Boolean): String {
        val (price, currency) = details.toPriceAndCurrency()
        // With isTrial the trial button text wraps the price in place of the per-year wording.
        return if (isTrial) context.getString(R.string.start_trial_button_part2)
            .format(priceInfoMapper.formatPrice(price, currency))
        else context.getString(R.string.per_year).format(
            priceInfoMapper.formatPrice(price, currency)
        )
    }
}
