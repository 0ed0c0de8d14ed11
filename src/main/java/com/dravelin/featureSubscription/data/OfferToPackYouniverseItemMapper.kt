/*
 * Builds an AvatarPackItem from optional offer details, giving a null result when the offer is
 * null. Prices are formatted through PriceInfoMapper and also turned from micros into float
 * amounts; the title and subtitle come from string resources. The built item is logged before it
 * is returned.
 */
package com.dravelin.featureSubscription.data

import android.content.Context

import com.dravelin.common.billing.OfferDetails
import com.dravelin.featureSubscription.packs.AvatarPackItem

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import timber.log.Timber

class OfferToPackYouniverseItemMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val priceInfoMapper: PriceInfoMapper,
) {

    fun createAvatarPackItem(
        offer: OfferDetails?,
        packTitle: Int,
        subtitleResId: Int,
        packsToShowInSubtitle: Int,
        priceBeforeDiscountInMicros: Long? = null,
        highlighted: Boolean = false
    ) = offer?.let {
        val (price, currency) = offer.toPriceAndCurrency()
        val formattedPrice = priceInfoMapper.formatPrice(price, currency)
        // Divides by one million whatever the currency: 4_990_000 micros gives 4.99.
        val priceInUsd = price / 1000000f
        val formattedPriceBeforeDiscount =
            priceInfoMapper.formatPrice(priceBeforeDiscountInMicros ?: price, currency)
        // Stays null when no pre-discount price is given.
        val priceBeforeDiscountInUsd = priceBeforeDiscountInMicros?.div(1000000f)
        val title = context.getString(packTitle).format(packsToShowInSubtitle)
        val subtitle = context.getString(subtitleResId)


        AvatarPackItem(
            offer.offerId,
            formattedPrice, formattedPriceBeforeDiscount, title, subtitle, highlighted,
            priceBeforeDiscountInUsd, priceInUsd, currencyCode = currency
        ).also {
            // Timber.tag applies only to the next log call, so it must come right before Timber.i.
            Timber.tag("OfferUIModelProvider")
            Timber.i("offer:$it")
        }
    }
}
