/*
 * Describes one pack offer, keeping display texts alongside numeric prices and a currency code,
 * and is Parcelable through the generated Parcelize implementation.
 */
package com.dravelin.featureSubscription.packs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarPackItem(
    val offerId: String,
    val packPriceText: String,
    val originalPriceText: String,
    val titleText: String,
    val subtitleText: String,
    val isRecommended: Boolean,
    val originalPrice: Float?,
    val price: Float,
    val currencyCode: String
) : Parcelable {
    /**
     * Short form for undiscounted offers: originalPriceText is empty, originalPrice is null,
     * isRecommended is false and the currency is fixed to GBP.
     */
    constructor(
        offerId: String,
        packPriceText: String,
        titleText: String,
        subtitleText: String,
        price: Float
    ) : this(
        offerId,
        packPriceText,
        "",
        titleText,
        subtitleText,
        false,
        null,
        price,
        "GBP"
    )
}
