/*
 * Sealed, Parcelable offer type with two variants that share offer and product IDs; @Parcelize
 * generates their parcel code.
 */
package com.dravelin.common.billing

import android.os.Parcelable
import java.time.Period
import kotlinx.parcelize.Parcelize

sealed class Offer : Parcelable {
    abstract val offerId: String
    abstract val productId: String

    @Parcelize
    data class InApp(
        override val offerId: String,
        override val productId: String,
    ) : Offer()

    /**
     * Only this variant carries a billing period, held as a java.time.Period.
     */
    @Parcelize
    data class Subscription(
        override val offerId: String,
        override val productId: String,
        val billingPeriod: Period,
    ) : Offer()
}
